package tracks;

import bundling.BundleValue;

/** Stand-in for ExoPlayer's TrackGroupArray (obfuscated name tracks.TrackSetList): the groups in order. */
public class TrackSetList implements BundleValue {
    public static final String FIELD_GROUPS = Integer.toString(0, 36);
    public final TrackSet[] groups;

    public TrackSetList(TrackSet... groups) {
        this.groups = groups;
    }
}
