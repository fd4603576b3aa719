/*
 * Forwards MediaRecorder errors to the ResultReceiver stored under "listener" in the intent, as a
 * bundle with "error" set to "38" and "errorReason" set to the error's what code; the extra code
 * is dropped.
 */
package app.recorder;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.ResultReceiver;

public final class RecorderErrorListener implements MediaRecorder.OnErrorListener {
    public final Intent intent;

    public RecorderErrorListener(Intent intent) {
        this.intent = intent;
    }

    @Override
    public final void onError(MediaRecorder mr, int what, int extra) {
        ResultReceiver resultReceiver = intent.getParcelableExtra("listener");
        Bundle requestData = new Bundle();
        requestData.putString("error", "38");
        requestData.putString("errorReason", String.valueOf(what));
        if (resultReceiver != null) {
            resultReceiver.send(Activity.RESULT_OK, requestData);
        }
    }
}
