package tasks;

import android.app.Activity;
import android.content.Intent;

import com.jalterio.services.ScreenshotService;

import androidx.core.content.ContextCompat;

/**
 * Runs a step with an activity's capture-consent answer. Kind 6 (ScreenshotActivity): starts
 * ScreenshotService in the foreground with the answer under "RESULT_CODE" and "DATA", the extras
 * the service reads to get its media projection.
 */
public final class ScreenshotServiceStarter implements Runnable {
    public final Activity activity;
    public final int resultCode;
    public final Intent data;
    public final int kind;

    public ScreenshotServiceStarter(Activity activity, int resultCode, Intent data, int kind) {
        this.activity = activity;
        this.resultCode = resultCode;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, ScreenshotService.class);
        intent.putExtra("RESULT_CODE", resultCode);
        intent.putExtra("DATA", data);
        ContextCompat.startForegroundService(activity, intent);
    }
}
