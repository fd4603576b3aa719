package bundling;

/** Stand-in for ExoPlayer's Bundleable (obfuscated name bundling.BundleValue): a value that can be kept in a Bundle. */
public interface BundleValue {
}
