package measurement;

/** Stand-in for Firebase measurement (Google Analytics for Firebase) internals: the feature flags it asks its config about (obfuscated name measurement.MeasurementFlags). */
public final class MeasurementFlags {
    public static final String recordEngagementFirst = "measurement.record_engagement_first";
    public static final String logBackgroundTimestamp = "measurement.log_background_timestamp";

    private MeasurementFlags() {
    }
}
