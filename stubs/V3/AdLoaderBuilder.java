package V3;

import android.content.Context;

import adstub.FailedAdRequest;

/** Stand-in for the mobile-ads SDK's AdLoader.Builder under readable names (V3.b_2; delegate and loaderBuilder = b). */
public class AdLoaderBuilder extends b_2 {
    public final FailedAdRequest delegate = b;
    public final FailedAdRequest loaderBuilder = b;

    public AdLoaderBuilder(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    public AdLoaderBuilder forNativeAd(com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener listener) {
        b(listener);
        return this;
    }

    public AdLoaderBuilder withAdListener(com.google.android.gms.ads.AdListener listener) {
        c(listener);
        return this;
    }

    public NativeAdLoader build() {
        return a();
    }
}
