package callbacks;

import android.app.AlertDialog;
import android.net.Uri;
import android.util.Log;

import com.jalterio.ui.VideoTrimActivity;

import state.RecordingState;

/**
 * The trim screen's end-of-trim step (kind 23): VideoTrimmer hands it the written file from the
 * background thread, and it closes the progress dialog on the UI thread, lets a new trim start and
 * marks the video lists for reloading.
 */
public final class TrimCallback {
    public final int kind;
    public final Object host;

    public TrimCallback(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    public void onTrimmed(Uri uri) {
        VideoTrimActivity activity = (VideoTrimActivity) host;
        Log.d("TrimCallback", "trimmed to " + uri);
        activity.runOnUiThread(() -> {
            AlertDialog dialog = activity.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            activity.isTrimming = false;
            RecordingState.videosChanged = true;
        });
    }
}
