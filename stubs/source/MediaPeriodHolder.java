package source;

import extractor.TimeSource;

import metadata.AdPlaybackState;

/** Stand-in for ExoPlayer's ProgressiveMediaPeriod (obfuscated name source.MediaPeriodHolder): the seek-map state its loader sets. */
public class MediaPeriodHolder {
    public AdPlaybackState adPlaybackState;
    public TimeSource timeSource;
    public long durationUs;
    public boolean lengthKnown;
    public boolean unbounded;
    public int mode;
    public boolean released;
    public boolean prepared;
    public Listener listener;

    public void maybeFinishPrepare() {
        prepared = true;
    }

    /** ProgressiveMediaPeriod.Listener: onSourceInfoRefreshed(durationUs, isSeekable, isLive). */
    public interface Listener {
        void onSourceInfoRefreshed(long durationUs, boolean isSeekable, boolean isLive);
    }
}
