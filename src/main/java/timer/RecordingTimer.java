package timer;

import android.widget.Chronometer;

import com.jalterio.services.RecordingWidgetService;

/** The recording chronometer: the one shown on the floating widget (null before the widget is created). */
public final class RecordingTimer {
    private RecordingTimer() {
    }

    public static Chronometer getInstance() {
        return RecordingWidgetService.recordingTimer;
    }
}
