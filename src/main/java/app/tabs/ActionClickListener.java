/*
 * Click listener whose behavior is chosen by the action code given at construction. Codes 0 and 1
 * both stop ScreenRecordService and swallow any exception it throws. Code 3 returns early while
 * MainActivity.startInProgress is set. The remaining codes take no action on the view.
 */
package app.tabs;

import android.view.View;

import com.galdavan.ScreenRecordService;
import com.jalterio.ui.MainActivity;
import com.jalterio.ui.PreviewImageActivity;
import com.jalterio.ui.ShareActivity;

public final class ActionClickListener implements View.OnClickListener {

    public final int action;

    @Override
    public final void onClick(View view) {
        // A failure inside stop only ends the case, so a click never throws out of this method for
        // codes 0 or 1.
        switch (this.action) {
            case 0:
                try {
                    ScreenRecordService.stop();
                } catch (Exception e) {
                    break;
                }
                break;
            case 1:
                try {
                    ScreenRecordService.stop();
                } catch (Exception e) {
                    break;
                }
                break;
            case 2:
                break;
            case 3:
                if (MainActivity.startInProgress) {
                    return;
                }
                break;
            case 4:
                int defaultState = PreviewImageActivity.DEFAULT_STATE;
                break;
            default:
                int defaultIndex = ShareActivity.DEFAULT_INDEX;
                break;
        }
    }

    public ActionClickListener(int action) {
        this.action = action;
    }

    private final void ignoreClick(View view) {
    }
}
