package widget;

import android.widget.Chronometer;

/** The widget's recording chronometer under the name DispatchTask uses; see timer.RecordingTimer. */
public final class RecordingTimer {
    private RecordingTimer() {
    }

    public static Chronometer timerView() {
        return timer.RecordingTimer.getInstance();
    }
}
