package app.recorder;

import android.content.Intent;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.galdavan.ScreenRecordService;

public final class RecorderErrorListener implements MediaRecorder.OnErrorListener {
    public final Intent intent;

    public RecorderErrorListener(Intent intent) {
        this.intent = intent;
    }

    @Override
    public final void onError(MediaRecorder mr, int what, int extra) {
        MediaProjection mediaProjection = ScreenRecordService.mediaProjection;
        Intent intent = this.intent;
        // The reply target travels in the intent under "listener". If it is absent, the error is
        // dropped silently.
        ResultReceiver resultReceiver = (ResultReceiver) intent.getParcelableExtra("listener");
        Bundle requestData = new Bundle();
        requestData.putString("error", "38");
        // The error reason is put under "errorReason" with code -1, which RecorderResultReceiver
        // takes as OK and then checks this key first.
        requestData.putString("errorReason", String.valueOf(what));
        if (resultReceiver != null) {
            resultReceiver.send(-1, requestData);
        }
    }
}
