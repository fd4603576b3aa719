/*
 * Formats the chronometer's elapsed time as mm:ss on every tick and copies that text into the home
 * and recordings screens through their static bindings.
 */
package app.capture;

import android.os.SystemClock;
import android.widget.Chronometer;

import databinding.RecordingsBinding;

import databinding.HomeBinding;
import app.tabs.HomeFragment;
import app.tabs.RecordingFragment;
import kotlin.jvm.internal.Intrinsics;

public final class TimerTickListener implements Chronometer.OnChronometerTickListener {
    @Override
    public void onChronometerTick(Chronometer chronometer) {
        // Elapsed time is measured in milliseconds from the chronometer's base on the
        // elapsedRealtime clock.
        long elapsedRealtime = SystemClock.elapsedRealtime() - chronometer.getBase();
        int hours = (int) (elapsedRealtime / 3600000);
        int minutes = (int) ((elapsedRealtime - (hours * 3600000)) / 60000);
        // For example, 125300 ms gives hours 0, minutes 2 and seconds 5, shown as 02:05. The hour
        // part is subtracted first, so minutes stay below 60.
        int seconds = (int) (((elapsedRealtime - (hours * 3600000)) - (60000 * minutes)) / 1000);
        String minutesText = minutes < 10 ? "0" + minutes : minutes + "";
        String secondsText = seconds < 10 ? "0" + seconds : seconds + "";
        // Setting the text replaces the chronometer's own formatted output for this tick.
        chronometer.setText(minutesText + ':' + secondsText);
        String time = minutesText + ":" + secondsText;
        // The home text is set before the recording binding is checked. If either binding is null,
        // that tick throws UninitializedPropertyAccessException.
        HomeBinding homeBinding = HomeFragment.homeBinding;
        if (homeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("homeBinding");
            throw null;
        }
        homeBinding.timerText.setText(time);
        RecordingsBinding savedVideosBinding = RecordingFragment.binding;
        if (savedVideosBinding != null) {
            savedVideosBinding.timerText.setText(time);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("savedVideosBinding");
            throw null;
        }
    }
}
