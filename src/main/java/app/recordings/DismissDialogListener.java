package app.recordings;

import M7.i_2;

import android.app.Dialog;
import android.view.View;

/**
 * Both kinds do the same thing: dismiss the captured dialog. kind has no effect on behaviour.
 */
public final class DismissDialogListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Dialog dialog = this.dialog;
                i_2.e(dialog, "$dialog");
                dialog.dismiss();
                return;
            default:
                Dialog otherDialog = this.dialog;
                i_2.e(otherDialog, "$dialog");
                otherDialog.dismiss();
                return;
        }
    }
}
