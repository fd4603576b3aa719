package analytics;

/** Stand-in for ExoPlayer's AnalyticsListener.EventTime (obfuscated name analytics.EventTime). */
public class EventTime {
}
