package measurement;

import android.os.Bundle;

/** Stand-in for Firebase measurement (Google Analytics for Firebase) internals: the activity lifecycle tracker (obfuscated name measurement.LifecycleTracker): logger, preferences, engagement, events. */
public class LifecycleTracker extends WorkerComponent {
    public boolean inBackground;
    public Object runtime;
    public final EngagementTracker engagementTracker = new EngagementTracker();
    private final MeasurementLogger logger = new MeasurementLogger();
    private final UploadPreferences preferences = new UploadPreferences(this);
    private final EventLogger eventLogger = new EventLogger();

    public MeasurementLogger getLogger() {
        return logger;
    }

    public UploadPreferences getPreferences() {
        return preferences;
    }

    public EventLogger getEventLogger() {
        return eventLogger;
    }

    /** Engagement tracking: recordEngagement(elapsedRealtime, ...); timer = its EngagementTimer. */
    public static class EngagementTracker {
        public final Object timer = new EngagementTimer();

        public boolean recordEngagement(long elapsedRealtime, boolean forceLog, boolean reset) {
            return false;
        }
    }

    /** Event logging: nothing is sent. */
    public static class EventLogger {
        public void logEvent(long timestampMillis, Bundle params, String origin, String name) {
        }
    }
}
