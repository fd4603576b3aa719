package app.media.tracks;

import A7.i_2;

import R2.P_2;

import u3.d0_2;

public final class TrackInfo {

    /**
     * Shared by every TrackInfo; the labels come from ResolutionLabels.
     */
    public static final i_2 labelsProvider = new i_2(ResolutionLabels.instance);
    public final P3.i_2 trackGroups;
    public final d0_2 trackSupport;
    public final P_2 format;
    public final int rendererIndex;
    public final int groupIndex;
    public final i_2 trackName;

    public TrackInfo(P3.i_2 trackGroups, d0_2 trackSupport, P_2 format, int i, int i2, String str) {
        this.trackGroups = trackGroups;
        this.trackSupport = trackSupport;
        this.format = format;
        this.rendererIndex = i;
        this.groupIndex = i2;
        // Passes this as owner: the supplier reads format and groupIndex, which are assigned
        // before this point.
        LazyValueSupplier lazyValueSupplier = new LazyValueSupplier(str, 0, this);
        this.trackName = new i_2(lazyValueSupplier);
    }

    @Override
    public String toString() {

        // Reading trackName here makes the supplier produce the name.
        return  "trackName: " + ((String) this.trackName.getValue()) + ", height: " + format.Q;
    }
}
