/*
 * Describes one track a player can select: its selection override, track groups, Format, renderer
 * index and track type, plus a display name computed lazily. The name comes from LazyValueSupplier
 * kind 0, which returns the given name if it is non-null. Otherwise it derives the name from the
 * format's height for video, or from its language or label for text.
 */
package app.media.tracks;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class TrackInfo {

    /**
     * Shared height-to-label table. It is built once, on the first lookup of a video track's name,
     * and then reused by every instance.
     */
    public static final Lazy labelsProvider = LazyKt.lazy(ResolutionLabels.instance);
    public final DefaultTrackSelector.SelectionOverride selectionOverride;
    public final TrackGroupArray trackGroups;
    public final Format format;
    public final int rendererIndex;
    public final int trackType;
    public final Lazy trackName;

    public TrackInfo(DefaultTrackSelector.SelectionOverride selectionOverride, TrackGroupArray trackGroups, Format format, int rendererIndex, int trackType, String name) {
        this.selectionOverride = selectionOverride;
        this.trackGroups = trackGroups;
        this.format = format;
        this.rendererIndex = rendererIndex;
        this.trackType = trackType;
        // Passes this as owner: the supplier reads format and trackType, which are assigned
        // before this point.
        LazyValueSupplier lazyValueSupplier = new LazyValueSupplier(name, 0, this);
        // Kotlin's lazy runs the supplier at most once, on the first read of trackName, for
        // example from toString.
        this.trackName = LazyKt.lazy(lazyValueSupplier);
    }

    @Override
    public String toString() {

        // Reading trackName here can trigger the lazy name computation.
        return  "trackName: " + ((String) this.trackName.getValue()) + ", height: " + format.height;
    }
}
