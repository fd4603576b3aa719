package analytics;

import android.content.Context;
import android.util.Log;

/** Stand-in for the app's Firebase Analytics event logger: logEvent writes the event to android.util.Log. */
public class AnalyticsLogger {
    protected AnalyticsLogger() {
    }

    public static void logEvent(Context context, String event) {
        Log.d("FirebaseAnalytics", "event: " + event);
    }
}
