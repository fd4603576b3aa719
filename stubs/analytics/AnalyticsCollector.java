package analytics;

/** Stand-in for ExoPlayer's DefaultAnalyticsCollector (obfuscated name analytics.AnalyticsCollector): events go to no analytics listener. */
public class AnalyticsCollector {
    public EventTime currentEventTime() {
        return new EventTime();
    }

    public void reportEvent(EventTime eventTime, int eventFlag, Object event) {
    }
}
