package bundling;

/** Stand-in for ExoPlayer's Format (obfuscated name bundling.TrackFormat); BUNDLE_CREATOR = Format.CREATOR. */
public class TrackFormat implements BundleValue {
    public static final BundleCreator BUNDLE_CREATOR = bundle -> new TrackFormat();
}
