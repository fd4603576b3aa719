package bundling;

import android.os.Bundle;

/** Stand-in for ExoPlayer's Bundleable.Creator (obfuscated name bundling.BundleCreator): fromBundle(bundle). */
public interface BundleCreator {
    BundleValue fromBundle(Bundle bundle);
}
