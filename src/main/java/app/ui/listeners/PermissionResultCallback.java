/*
 * Receives activity results for StartPermissionsActivity and shows them on the screen's permission
 * switches. One class serves three launchers through kind. Kind 0 handles the return from the
 * overlay settings screen, kind 1 a multi-permission request shown on the storage switch, and any
 * other kind a single permission request shown on the audio switch. A grant turns its switch on;
 * for overlay and storage, a grant also disables the switch so it cannot be toggled again.
 */
package app.ui.listeners;

import android.provider.Settings;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import databinding.StartPermissionsBinding;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.jalterio.ui.StartPermissionsActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class PermissionResultCallback implements ActivityResultCallback<Object> {
    /**
     * 0 expects an ActivityResult, 1 a Map whose values are Booleans, and any other value a
     * Boolean; a wrong pairing throws ClassCastException at the cast.
     */
    public final int kind;
    public final StartPermissionsActivity activity;

    public PermissionResultCallback(StartPermissionsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        StartPermissionsActivity host = this.activity;
        switch (kind) {
            case 0: {
                ActivityResult activityResult = (ActivityResult)result;
                    Intrinsics.checkNotNullParameter(host, "this$0");
                    Intrinsics.checkNotNullParameter(activityResult, "it");
                    // The overlay permission is rechecked with canDrawOverlays whatever the result
                    // code: back from the settings screen returns a cancelled result even after a
                    // grant.
                        StartPermissionsActivity context = host.mContext;
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mContext");
                            throw null;
                        }

                        // If overlay drawing is still not allowed, nothing changes, so the switch
                        // keeps whatever checked and enabled state it had.
                        if (Settings.canDrawOverlays(context)) {
                            StartPermissionsBinding binding = host.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            ((SwitchMaterial) binding.overlaySwitch).setChecked(true);
                            // After it is checked, the switch is disabled so the user cannot
                            // toggle a granted overlay permission off from this screen.
                            binding = host.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            ((SwitchMaterial) binding.overlaySwitch).setEnabled(false);
                        }

                    return;
            }
            case 1: {
                Map permissions = (Map)result;
                    Intrinsics.checkNotNullParameter(host, "this$0");
                    Intrinsics.checkNotNullParameter(permissions, "permissions");
                    Iterable entries = (Iterable)permissions.entrySet();
                    // Starts true only for a non-empty map, then drops to false at the first false
                    // value. Example: {A: true, B: false} stops at B and gives false; {A: true}
                    // gives true; {} gives false.
                    boolean allGranted = !permissions.isEmpty();
                    // An empty map, from an interrupted request, counts as not granted.
                    if (!(entries instanceof Collection) || !((Collection)entries).isEmpty()) {
                        Iterator iterator = entries.iterator();

                        while(iterator.hasNext()) {
                            Map.Entry entry = (Map.Entry)iterator.next();
                            Boolean granted = (Boolean)entry.getValue();
                            // Each value is unboxed, so it must be non-null; the loop breaks at
                            // the first denial, because one is enough to fail.
                            if (!granted) {
                                allGranted = false;
                                break;
                            }
                        }
                    }

                    // A full grant checks and locks the storage switch. A partial or empty result
                    // unchecks it and leaves it enabled for another try; only the toast text
                    // differs between the two.
                    if (allGranted) {
                        Toast.makeText(host, "Permissions granted", Toast.LENGTH_SHORT).show();
                        StartPermissionsBinding binding = host.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        ((SwitchMaterial) binding.storageSwitch).setChecked(allGranted);
                        binding = host.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        ((SwitchMaterial) binding.storageSwitch).setEnabled(false);
                    } else {
                        Toast.makeText(host, "Permissions denied", Toast.LENGTH_SHORT).show();
                        StartPermissionsBinding binding = host.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        ((SwitchMaterial) binding.storageSwitch).setChecked(allGranted);
                        binding = host.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        ((SwitchMaterial) binding.storageSwitch).setEnabled(true);
                    }

                    return;
            }
            default: {
                // The result is unboxed, so the launcher must deliver a non-null Boolean.
                boolean granted = (Boolean)result;
                    Intrinsics.checkNotNullParameter(host, "this$0");
                    // Unlike the other branches, the audio switch is never disabled: a grant
                    // checks it, a denial shows a toast and unchecks it, and its enabled state is
                    // left untouched.
                    if (granted) {
                        StartPermissionsBinding binding = host.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        ((SwitchMaterial) binding.audioSwitch).setChecked(true);
                    } else {
                        Toast.makeText(host, "Permission Denied", Toast.LENGTH_SHORT).show();
                        StartPermissionsBinding binding = host.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        ((SwitchMaterial) binding.audioSwitch).setChecked(false);
                    }

                    return;
            }
        }
    }
}
