package source;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.metadata.icy.IcyHeaders;

/** Stand-in for ExoPlayer's ProgressiveMediaPeriod (package-private there): the seek-map state its loader sets. */
public class ProgressiveMediaPeriod {
    public IcyHeaders icyHeaders;
    public SeekMap seekMap;
    public long durationUs;
    public boolean isLengthKnown;
    public boolean isLive;
    public int dataType;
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
