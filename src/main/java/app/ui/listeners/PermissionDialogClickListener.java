/*
 * Click handler for the permission dialogs of StartPermissionsActivity. One class serves several
 * dialogs through an integer kind fixed at construction. Some kinds send the user to the system's
 * app-details settings page, built from the host's package name, where a permission can be
 * changed. Other kinds uncheck a switch in the activity's binding. The dialog object and the
 * clicked button are never read.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import databinding.StartPermissionsBinding;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.jalterio.ui.StartPermissionsActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Only kind decides the action; the button index (which) is ignored. Kind 0 does nothing beyond
 * the null check. Kinds 1, 3 and any other value open this app's page in system settings. Kind 2
 * unchecks the audio switch and kind 4 unchecks the storage switch.
 */
public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Fixed per instance; values outside 0 to 4 reach the default branch and behave exactly like 1
     * and 3.
     */
    public final int kind;
    public final StartPermissionsActivity activity;

    public PermissionDialogClickListener(StartPermissionsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        StartPermissionsActivity host = this.activity;
        Intent intent;
        switch (kind) {
            case 0: {
                    Intrinsics.checkNotNullParameter(host, "this$0");
                break;
            }
            case 1: {
                    Intrinsics.checkNotNullParameter(host, "this$0");
                    intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // Uri.fromParts builds a "package:" URI with the app's package name, which the
                    // details-settings action needs to open this app's own page instead of a
                    // general list.
                    intent.setData(Uri.fromParts("package", host.getPackageName(), null));
                    host.startActivity(intent);
                break;
            }
            case 2: {
                    Intrinsics.checkNotNullParameter(host, "this$0");
                    // binding must be assigned before the dialog can be clicked; otherwise an
                    // UninitializedPropertyAccessException is thrown and the switch is not
                    // changed.
                    StartPermissionsBinding binding = host.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    ((SwitchMaterial) binding.audioSwitch).setChecked(false);
                break;
            }
            case 3: {
                    Intrinsics.checkNotNullParameter(host, "this$0");
                    intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", host.getPackageName(), null));
                    host.startActivity(intent);
                break;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(host, "this$0");
                    StartPermissionsBinding binding = host.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((SwitchMaterial) binding.storageSwitch).setChecked(false);
                // Only the checked state changes; the switch's enabled state is left as it was.
                break;
            }
            default: {
                    Intrinsics.checkNotNullParameter(host, "this$0");
                    intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", host.getPackageName(), null));
                    host.startActivity(intent);
                break;
            }
        }
    }
}
