package app.recorder;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.galdavan.ScreenRecordService;

import java.util.Arrays;

public final class RecordingCountdownTimer extends CountDownTimer {
    public final TextView label;
    public final ScreenRecordService service;
    public final View overlay;
    public final Intent intent;

    public RecordingCountdownTimer(TextView label, ScreenRecordService service, View overlay, Intent intent, long j) {
        // Ticks once per second until the given total of milliseconds has run out.
        super(j, 1000);
        this.label = label;
        this.service = service;
        this.overlay = overlay;
        this.intent = intent;
    }

    @Override
    public final void onFinish() {
        ScreenRecordService service = this.service;
        try {
            WindowManager manager = service.windowManager;
            // If the overlay is not attached, this throws IllegalArgumentException and recording
            // is skipped.
            manager.removeViewImmediate(this.overlay);
            Intent intent = this.intent;
            // With a null intent the countdown only removes the overlay.
            if (intent != null) {
                service.startRecording(intent);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onTick(long j) {
        // Only the seconds within the current minute are shown. For example, 65400 ms leaves 5400,
        // which is shown as "5", and 2999 ms is shown as "2".
        long remainingMillis = j % 60000;
        int seconds = (int) (remainingMillis / 1000);
        String formattedTime = String.format("%01d", Arrays.copyOf(new Object[]{Integer.valueOf(seconds)}, 1));
        this.label.setText(formattedTime);
    }
}
