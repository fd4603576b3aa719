package adstate;

import bundling.BundleCreator;
import bundling.BundleValue;

/** Stand-in for ExoPlayer's AdPlaybackState.AdGroup (obfuscated name adstate.AdGroup); BUNDLE_CREATOR = AdGroup.CREATOR. */
public class AdGroup implements BundleValue {
    public static final BundleCreator BUNDLE_CREATOR = bundle -> new AdGroup();
}
