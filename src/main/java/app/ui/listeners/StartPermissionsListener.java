/*
 * Each branch checks the current grant state before it asks for anything. Depending on that state
 * it does nothing, shows a dialog whose buttons use PermissionDialogClickListener with a distinct
 * code, or launches one of the activity's ActivityResultLaunchers. The request results go to the
 * callbacks registered with those launchers, not to this class. Only action 1 leaves the screen,
 * by starting MainActivity and finishing this activity. The switches in the activity's binding are
 * updated here only when a permission is found already granted.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.jalterio.ui.MainActivity;
import com.jalterio.ui.StartPermissionsActivity;

/**
 * Click handler for the permission screen; the action picks the job: 0 asks for overlay drawing, 1
 * continues to the main screen, 2 asks for media or storage access, 4 for the microphone, and any other
 * value asks for notifications.
 */
public final class StartPermissionsListener implements View.OnClickListener {
    public final int action;
    public final StartPermissionsActivity activity;

    public StartPermissionsListener(StartPermissionsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // Ask for the draw-over-other-apps permission
                Context context = activity.mContext;
                // When overlays are already allowed, the tap does nothing and gives no feedback.
                if (!Settings.canDrawOverlays(context)) {
                    // The package: URI points the system overlay settings at this app's own entry.
                    Uri uri = Uri.parse("package:" + activity.getPackageName());
                    Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", uri);
                    String fragmentArgs = activity.mContext.getPackageName();
                    intent.putExtra(":settings:fragment_args_key", fragmentArgs);
                    Bundle bundle = new Bundle();
                    bundle.putString(":settings:fragment_args_key", fragmentArgs);
                    intent.putExtra(":settings:show_fragment_args", bundle);
                    // Launched through overlayPermissionLauncher, so the return from settings
                    // reaches the activity's registered callback.
                    activity.overlayPermissionLauncher.launch(intent);
                }
                return;
            }
            case 1: {
                // The main screen opens once the media permissions are granted; until then the
                // warning below is shown.
                if (activity.hasMediaPermission()) {
                    Intent intent = new Intent(activity.mContext, MainActivity.class);
                    // finish() right after the start takes the permission screen off the back
                    // stack, so back from the main screen does not return here.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                    activity.finish();
                    return;
                }
                // binding.root must be a ConstraintLayout or the cast throws. The snackbar is
                // attached to that root.
                Snackbar snackbar = Snackbar.make((ConstraintLayout) activity.binding.root,
                        "Please allow permission first!", Snackbar.LENGTH_SHORT);
                View snackbarView = snackbar.getView();
                // Each tap replaces the snackbar kept in mSnackbar with a new one.
                activity.mSnackbar = snackbar;
                try {
                    // show() runs only when the new snackbar's view is not already shown; any
                    // Throwable here is logged and the tap ends.
                    if (!snackbarView.isShown()) {
                        activity.mSnackbar.show();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return;
            }
            case 2: {
                androidx.appcompat.app.AlertDialog.Builder builder;
                // From API 33 (TIRAMISU), images and video have separate read permissions, which
                // take the place of READ_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    String[] permissions = {"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"};
                    for (String permission : permissions) {
                        // The first missing permission is enough to act on both.
                        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                            // At least one media permission is missing
                            for (String rationalePermission : permissions) {
                                // Each media permission is checked for a rationale. The first one
                                // that needs it shows the settings dialog with codes 3 and 4.
                                if (activity.shouldShowRequestPermissionRationale(rationalePermission)) {
                                    builder = new androidx.appcompat.app.AlertDialog.Builder(activity)
                                            .setTitle("Permission Required");
                                    builder.setMessage("To proceed, you need to grant media permissions. Do you want to go to app settings?");
                                    builder.setPositiveButton("Settings", new PermissionDialogClickListener(activity, 3));
                                    builder.setNegativeButton("Cancel", new PermissionDialogClickListener(activity, 4));
                                    builder.create().show();
                                    return;
                                }
                            }
                            // Both media permissions are requested together, even when one is
                            // already granted.
                            activity.storagePermissionLauncher.launch(permissions);
                            return;
                        }
                    }
                    // Reached only when both media permissions are granted. The switch is checked
                    // and also disabled, so it cannot be turned off here.
                    Toast.makeText(activity, "All media permissions are already granted", Toast.LENGTH_SHORT).show();
                    ((SwitchMaterial) activity.binding.storageSwitch).setChecked(true);
                    ((SwitchMaterial) activity.binding.storageSwitch).setEnabled(false);
                    return;
                }
                // Below API 33 the single storage permission is checked; when it is granted, a
                // toast is all that happens and the switch is left unchanged.
                if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(activity, "Storage permission is already granted", Toast.LENGTH_SHORT).show();
                    return;
                }
                // With no rationale needed, the permission is requested directly. Otherwise a
                // dialog offering settings uses codes 5 and 0.
                if (!activity.shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE")) {
                    activity.storagePermissionLauncher.launch(new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
                    return;
                }
                builder = new androidx.appcompat.app.AlertDialog.Builder(activity).setTitle("Permission Required");
                builder.setMessage("To proceed, you need to grant storage permission. Do you want to go to app settings?");
                builder.setPositiveButton("Settings", new PermissionDialogClickListener(activity, 5));
                builder.setNegativeButton("Cancel", new PermissionDialogClickListener(activity, 0));
                builder.create().show();
                return;
            }
            case 4: {
                // After an earlier denial a dialog offering the settings screen replaces the request.
                if (activity.shouldShowRequestPermissionRationale("android.permission.RECORD_AUDIO")) {
                    new AlertDialog.Builder(activity).setTitle("Permission Required")
                            .setMessage("To proceed, you need to grant microphone permission. Do you want to go to app settings?")
                            .setPositiveButton("Settings", new PermissionDialogClickListener(activity, 1))
                            .setNegativeButton("Cancel", new PermissionDialogClickListener(activity, 2)).show();
                } else {
                    // This launcher takes a single permission name, not an array as the storage
                    // launcher does.
                    activity.audioPermissionLauncher.launch("android.permission.RECORD_AUDIO");
                }
                return;
            }
            default: {
                // POST_NOTIFICATIONS is a runtime permission only from API 33, so on older devices
                // this branch does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // A granted permission checks the switch but, unlike the media case, leaves it
                    // enabled.
                    if (ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
                        ((SwitchMaterial) activity.binding.notificationSwitch).setChecked(true);
                    } else if (activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                        // This dialog reuses codes 1 and 2, the same codes as the microphone
                        // dialog.
                        new AlertDialog.Builder(activity).setTitle("Permission Required")
                                .setMessage("To proceed, you need to grant camera permission. Do you want to go to app settings?")
                                .setPositiveButton("Settings", new PermissionDialogClickListener(activity, 1))
                                .setNegativeButton("Cancel", new PermissionDialogClickListener(activity, 2)).show();
                    } else {
                        activity.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                    }
                }
                return;
            }
        }
    }
}
