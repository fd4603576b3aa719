package adloader;

import android.content.Context;

/** Stand-in for the mobile-ads SDK's AdLoader.Builder under another readable name (same thing as V3.AdLoaderBuilder). */
public class NativeAdLoaderBuilder extends V3.AdLoaderBuilder {
    public NativeAdLoaderBuilder(Context context, String adUnitId) {
        super(context, adUnitId);
    }
}
