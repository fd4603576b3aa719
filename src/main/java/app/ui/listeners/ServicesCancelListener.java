/*
 * Finishes the held CustomServicesDialogActivity when a dialog this listener is set on is
 * cancelled, so the screen closes together with that dialog.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.DialogInterface;

import com.jalterio.ui.CustomServicesDialogActivity;

public final class ServicesCancelListener implements DialogInterface.OnCancelListener {
    public final CustomServicesDialogActivity activity;

    public ServicesCancelListener(CustomServicesDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        Activity activity = this.activity;
        activity.finish();
    }
}
