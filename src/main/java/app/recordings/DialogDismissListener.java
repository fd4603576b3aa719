/*
 * Button handler for dialogs whose action is picked by an integer kind fixed at construction; the
 * which argument is never read.
 */
package app.recordings;

import android.content.DialogInterface;

import com.jalterio.ui.CustomServicesDialogActivity;

/**
 * Only kinds 2 and 3 dismiss the dialog; every other kind does nothing (the negative button closes
 * the dialog by itself).
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogDismissListener(int kind) {
        this.kind = kind;
    }

    private final void ignoreDialog(DialogInterface dialogInterface, int i) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                break;
            case 2:
                // Kinds 2 and 3 behave the same: break and return both leave onClick, since
                // nothing follows the switch.
                dialogInterface.dismiss();
                break;
            case 3:
                dialogInterface.dismiss();
                return;
            case 4:
                // This is only a read of CustomServicesDialogActivity.defaultFlag; the dialog is
                // not dismissed.
                int servicesFlag = CustomServicesDialogActivity.defaultFlag;
                return;
            case 5:
                return;
            case 6:
                return;
            default:
                return;
        }
    }
}
