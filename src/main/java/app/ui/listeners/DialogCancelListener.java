package app.ui.listeners;

import android.content.DialogInterface;
import android.view.View;

import com.jalterio.Applications;
import com.jalterio.ui.CustomServicesDialogActivity;
import com.jalterio.ui.MainActivity;

/**
 * Back on the save dialog: the same closing path as its close button (DialogActionListener 3): the main
 * screen's native-ad container comes back when ads may show, the dialog closes and the activity finishes.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final CustomServicesDialogActivity activity;

    public DialogCancelListener(CustomServicesDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        try {
            if (!Applications.remoteData.getMainNative().getHide() && activity.isNetworkAvailable() && !Applications.adShowing
                    && MainActivity.binding != null && MainActivity.binding.nativeAdContainer != null) {
                ((View) MainActivity.binding.nativeAdContainer).setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.dismiss();
        activity.finish();
    }
}
