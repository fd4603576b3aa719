/*
 * Click handler that closes the Dialog handed to its constructor; the clicked view is not read.
 */
package app.recordings;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.view.View;

/**
 * Both kinds do the same thing: dismiss the captured dialog. kind has no effect on behaviour.
 */
public final class RenameCancelListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public RenameCancelListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Dialog dialog = this.dialog;
                // If the constructor was given null, this throws with the name "$dialog" before
                // dismiss is reached.
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            default:
                Dialog otherDialog = this.dialog;
                Intrinsics.checkNotNullParameter(otherDialog, "$dialog");
                otherDialog.dismiss();
                return;
        }
    }
}
