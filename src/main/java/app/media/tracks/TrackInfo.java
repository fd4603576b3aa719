package app.media.tracks;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class TrackInfo {

    /**
     * Shared by every TrackInfo; the labels come from ResolutionLabels.
     */
    public static final Lazy labelsProvider = LazyKt.lazy(ResolutionLabels.instance);
    public final DefaultTrackSelector.SelectionOverride trackGroups;
    public final TrackGroupArray trackSupport;
    public final Format format;
    public final int rendererIndex;
    public final int groupIndex;
    public final Lazy trackName;

    public TrackInfo(DefaultTrackSelector.SelectionOverride trackGroups, TrackGroupArray trackSupport, Format format, int i, int i2, String str) {
        this.trackGroups = trackGroups;
        this.trackSupport = trackSupport;
        this.format = format;
        this.rendererIndex = i;
        this.groupIndex = i2;
        // Passes this as owner: the supplier reads format and groupIndex, which are assigned
        // before this point.
        LazyValueSupplier lazyValueSupplier = new LazyValueSupplier(str, 0, this);
        this.trackName = LazyKt.lazy(lazyValueSupplier);
    }

    @Override
    public String toString() {

        // Reading trackName here makes the supplier produce the name.
        return  "trackName: " + ((String) this.trackName.getValue()) + ", height: " + format.height;
    }
}
