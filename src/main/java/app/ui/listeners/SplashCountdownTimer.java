/*
 * Splash countdown of a length chosen by the caller that ticks every second. It records the time
 * left on the activity at each tick and moves to the next screen when done.
 */
package app.ui.listeners;

import android.os.CountDownTimer;
import android.util.Log;

import com.jalterio.ui.SplashActivity;

public final class SplashCountdownTimer extends CountDownTimer {
    public final long totalMillis;
    public final SplashActivity activity;

    public SplashCountdownTimer(long totalMillis, SplashActivity activity) {
        super(totalMillis, 1000L);
        this.totalMillis = totalMillis;
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        SplashActivity splash = this.activity;
        SplashActivity.navigateToNextScreen(splash);
        // The log shows the configured length, such as 3000, not the time left.
        Log.d(splash.TAG, "finish:==============" + this.totalMillis + " ");
    }

    @Override
    public final void onTick(long millisUntilFinished) {
            SplashActivity splash = this.activity;
            Log.d(splash.TAG, "onTick:==============" + millisUntilFinished + " ");
            // pausedElapsedMillis receives the remaining time, not the elapsed time, so after a
            // tick at 2000 ms left it holds 2000.
            splash.pausedElapsedMillis = millisUntilFinished;
    }
}
