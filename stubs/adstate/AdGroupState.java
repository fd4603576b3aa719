/*
 * Holds ad playback fields; unlike ExoPlayer's AdPlaybackState, it keeps no ads id.
 */
package adstate;

import bundling.BundleValue;

/** Stand-in for ExoPlayer's AdPlaybackState (obfuscated name adstate.AdGroupState): ad groups, start, content duration, removed count. */
public class AdGroupState implements BundleValue {
    public static final String FIELD_GROUPS = Integer.toString(1, 36);
    public static final String FIELD_START = Integer.toString(2, 36);
    public static final String FIELD_DURATION = Integer.toString(3, 36);
    public static final String FIELD_COUNT = Integer.toString(4, 36);
    public final AdGroup[] groups;
    public final long adResumePositionUs;
    public final long contentDurationUs;
    public final int removedAdGroupCount;

    public AdGroupState(AdGroup[] groups, long adResumePositionUs, long contentDurationUs, int removedAdGroupCount) {
        this.groups = groups;
        this.adResumePositionUs = adResumePositionUs;
        this.contentDurationUs = contentDurationUs;
        this.removedAdGroupCount = removedAdGroupCount;
    }
}
