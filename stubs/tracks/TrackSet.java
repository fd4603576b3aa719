package tracks;

import bundling.BundleCreator;
import bundling.BundleValue;
import bundling.TrackFormat;

/** Stand-in for ExoPlayer's TrackGroup (obfuscated name tracks.TrackSet): id and formats; BUNDLE_CREATOR = TrackGroup.CREATOR. */
public class TrackSet implements BundleValue {
    public static final String FIELD_FORMATS = Integer.toString(0, 36);
    public static final String FIELD_ID = Integer.toString(1, 36);
    /**
     * Restores only the id, with no formats, unlike ExoPlayer's TrackGroup, which also reads its
     * formats.
     */
    public static final BundleCreator BUNDLE_CREATOR = bundle -> new TrackSet(bundle.getString(FIELD_ID, ""));
    public final String id;
    public final TrackFormat[] formats;

    public TrackSet(String id, TrackFormat... formats) {
        this.id = id;
        this.formats = formats;
    }
}
