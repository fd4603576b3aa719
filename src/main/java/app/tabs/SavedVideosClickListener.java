/*
 * Click handler for SavedVideosFragment whose action code picks one of three effects. Code 0 opens
 * TransparentWidgetActivity in a new task and, when RecordingState.isRecording is set, also shows
 * an "Already Recording!" toast. Code 1 opens ScreenshotActivity with isDialogShow set to false.
 * Any other code toggles recording through ScreenRecordService, using the fragment's
 * startOnNextPress flag.
 */
package app.tabs;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.galdavan.ScreenRecordService;
import com.jalterio.ui.ScreenshotActivity;
import com.jalterio.ui.TransparentWidgetActivity;

import state.RecordingState;
import kotlin.jvm.internal.Intrinsics;

public final class SavedVideosClickListener implements View.OnClickListener {

    public final int action;
    public final SavedVideosFragment host;

    public SavedVideosClickListener(SavedVideosFragment savedVideosFragment, int action) {
        this.action = action;
        this.host = savedVideosFragment;
    }

    @Override
    public final void onClick(View v) {
        SavedVideosFragment self = this.host;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(self, "this$0");
                Intent widgetIntent = new Intent(self.requireContext(), TransparentWidgetActivity.class);
                // FLAG_ACTIVITY_NEW_TASK starts the widget activity in a task of its own rather
                // than on top of the current one.
                widgetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                self.startActivity(widgetIntent);
                // The widget activity has already been started at this point, so an ongoing
                // recording only adds the toast and blocks nothing.
                if (RecordingState.isRecording) {
                    Toast.makeText(self.context, "Already Recording!", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(self, "this$0");
                // requireActivity throws if the fragment is no longer attached, so the tap then
                // fails before any intent is sent.
                Intent intent = new Intent(self.requireActivity(), ScreenshotActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("isDialogShow", false);
                self.startActivity(intent);
                break;
            default:
                Intrinsics.checkNotNullParameter(self, "this$0");
                // startOnNextPress true starts recording, false stops it. The flag flips after every
                // press, so presses alternate between start and stop.
                if (self.startOnNextPress) {
                    ScreenRecordService.startRecording();
                } else {
                    ScreenRecordService.stop();
                }
                // The flag lives on the fragment, so every toggle listener for one fragment shares
                // it. If the service call throws, the flip is skipped and the next press repeats
                // the same action.
                self.startOnNextPress = !self.startOnNextPress;
        }
    }
}
