package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

import com.google.android.gms.ads.internal.client.NoFillAdLoader;
import com.google.android.gms.ads.internal.client.NoFillAdLoaderBuilder;

/**
 * Stand-in for the mobile-ads SDK's AdLoader, as built by AdLoader.Builder: context, and delegate = the SDK's own
 * loader, which the app's copy of the SDK's loadAd calls. Loads always fail.
 */
public class AdLoader {
    public final Context context;
    public final NoFillAdLoader delegate;

    public AdLoader(Context context, NoFillAdLoader delegate) {
        this.context = context;
        this.delegate = delegate;
    }

    /**
     * Stand-in for the SDK's AdLoader.Builder: forNativeAd, withAdListener, build; delegate = the SDK's own builder
     * (setNativeAdOptions). The ad listener is told of a failed load (no fill); the native-ad listener is never called.
     */
    public static class Builder {
        public final NoFillAdLoaderBuilder delegate = new NoFillAdLoaderBuilder();
        private final Context context;

        public Builder(Context context, String adUnitId) {
            if (context == null) {
                throw new NullPointerException("context cannot be null");
            }
            this.context = context;
        }

        /** no native ad is ever delivered, so the listener is not kept */
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withAdListener(final AdListener listener) {
            delegate.listener = code -> listener.onAdFailedToLoad(new LoadAdError(code));
            return this;
        }

        public AdLoader build() {
            return new AdLoader(context, new NoFillAdLoader(delegate));
        }
    }
}
