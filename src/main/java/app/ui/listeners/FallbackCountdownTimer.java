/*
 * Five-second splash countdown that logs each tick and, when it finishes, moves the activity to
 * its next screen.
 */
package app.ui.listeners;

import android.os.CountDownTimer;
import android.util.Log;

import com.jalterio.ui.SplashActivity;

public final class FallbackCountdownTimer extends CountDownTimer {
    public final SplashActivity activity;

    public FallbackCountdownTimer(SplashActivity activity) {
        // With 5000 ms in total and a 1000 ms interval, onTick runs about once a second and
        // onFinish about five seconds after start().
        super(5000L, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        SplashActivity splash = this.activity;
        SplashActivity.navigateToNextScreen(splash);
        Log.d(splash.TAG, "finish:==============" + splash.timeoutMillis + " ");
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        Log.d(this.activity.TAG, "onTick:==============" + millisUntilFinished + " ");
    }
}
