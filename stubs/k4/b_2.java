package k4;

import com.google.android.gms.internal.ads.yb;

/** Stand-in for the mobile-ads SDK's NativeAd.OnNativeAdLoadedListener (obfuscated name k4.b_2): c = onNativeAdLoaded. */
public interface b_2 {
    void c(yb nativeAd);
}
