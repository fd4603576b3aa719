package util;

/** Stand-in for ExoPlayer's TimestampAdjuster (obfuscated name util.TimeOffset): the first sample timestamp in microseconds. */
public class TimeOffset {
    public final long firstSampleTimestampUs;

    public TimeOffset(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
    }
}
