package V3;

import android.content.Context;

import adstub.FailedAdRequest;
import adstub.FailedInterstitialLoader;

/**
 * Stand-in for the mobile-ads SDK's AdLoader.Builder (obfuscated name V3.b_2): b(listener) = forNativeAd,
 * c(adListener) = withAdListener, field b = builder delegate (g3 = setNativeAdOptions), a() = build.
 * The ad listener is told of a failed load (no fill); the native-ad listener is never called.
 */
public class b_2 {
    public final FailedAdRequest b = new FailedAdRequest();
    private final Context context;

    public b_2(Context context, String adUnitId) {
        if (context == null) {
            throw new NullPointerException("context cannot be null");
        }
        this.context = context;
    }

    /** forNativeAd: no native ad is ever delivered, so the listener is not kept */
    public b_2 b(com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener listener) {
        return this;
    }

    /** withAdListener */
    public b_2 c(final com.google.android.gms.ads.AdListener listener) {
        b.listener = code -> listener.onAdFailedToLoad(new com.google.android.gms.ads.LoadAdError(code));
        return this;
    }

    /** build */
    public NativeAdLoader a() {
        return new NativeAdLoader(context, new FailedInterstitialLoader(b));
    }
}
