package app.recordings;

import android.content.DialogInterface;

import com.jalterio.ui.CustomServicesDialogActivity;
import com.jalterio.ui.OnBoarding;
import com.jalterio.ui.PreviewImageActivity;
import com.jalterio.ui.ScreenShortEdit;

/**
 * Only kinds 2 and 3 dismiss the dialog. Kind 1 does nothing. Every other kind only reads a static
 * value and returns.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogDismissListener(int kind) {
        this.kind = kind;
    }

    private final void ignoreDialog(DialogInterface dialogInterface, int i) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                int adapterFlag = ImagesListAdapter.defaultFlag;
                return;
            case 1:
                break;
            case 2:
                dialogInterface.dismiss();
                break;
            case 3:
                dialogInterface.dismiss();
                return;
            case 4:
                int servicesFlag = CustomServicesDialogActivity.defaultFlag;
                return;
            case 5:
                int onBoardingFlag = OnBoarding.defaultFlag;
                return;
            case 6:
                int previewFlag = PreviewImageActivity.defaultFlag;
                return;
            default:
                ScreenShortEdit instance = ScreenShortEdit.instance;
                return;
        }
    }
}
