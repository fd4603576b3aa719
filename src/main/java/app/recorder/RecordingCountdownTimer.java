/*
 * Shows a per-second countdown in an overlay label. When it finishes, it removes the overlay from
 * the service's window manager and, if an intent was supplied, starts recording with it.
 */
package app.recorder;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.galdavan.ScreenRecordService;

public final class RecordingCountdownTimer extends CountDownTimer {
    public final TextView label;
    public final ScreenRecordService service;
    public final View overlay;
    public final Intent intent;

    public RecordingCountdownTimer(TextView label, ScreenRecordService service, View overlay, Intent intent, long millisInFuture) {
        super(millisInFuture, 1000);
        this.label = label;
        this.service = service;
        this.overlay = overlay;
        this.intent = intent;
    }

    @Override
    public final void onFinish() {
        // removeViewImmediate throws IllegalArgumentException if the overlay is not attached; the
        // catch then also skips startRecording.
        try {
            this.service.windowManager.removeViewImmediate(this.overlay);
            if (intent != null) {
                this.service.startRecording(intent);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Shows whole seconds within the current minute: 65300 ms left gives 5300 ms, shown as
        // "5". "%01d" adds no padding.
        long remainingMillis = millisUntilFinished % 60000;
        int seconds = (int) (remainingMillis / 1000);
        String formattedTime = String.format("%01d", seconds);
        this.label.setText(formattedTime);
    }
}
