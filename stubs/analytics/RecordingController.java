package analytics;

import android.content.Context;
import android.util.Log;

/** Stand-in for the analytics logger under the name some screens use (logEvent, trace): events go to android.util.Log. */
public final class RecordingController extends AnalyticsLogger {
    private RecordingController() {
    }

    public static void logEvent(Context context, String event) {
        AnalyticsLogger.logEvent(context, event);
    }

    public static void trace(Context context, String event) {
        Log.d("FirebaseAnalytics", "trace: " + event);
    }
}
