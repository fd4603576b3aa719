package extractor;

/** Stand-in for ExoPlayer's SeekMap.Unseekable (obfuscated name extractor.FixedTimeSource): a fixed duration, no seeking. */
public class FixedTimeSource implements TimeSource {
    public final long durationUs;

    public FixedTimeSource(long durationUs) {
        this.durationUs = durationUs;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public boolean isSeekable() {
        return false;
    }
}
