package extractor;

/** Stand-in for ExoPlayer's SeekMap (obfuscated name extractor.TimeSource): duration and whether it can seek. */
public interface TimeSource {
    long getDurationUs();

    boolean isSeekable();
}
