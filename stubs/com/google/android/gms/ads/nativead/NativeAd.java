package com.google.android.gms.ads.nativead;

/** Stand-in for the mobile-ads SDK's NativeAd: the type of a loaded native ad (destroy releases it); the stand-in SDK never loads one. */
public abstract class NativeAd {
    public abstract void destroy();

    /** Stand-in for the SDK's NativeAd.OnNativeAdLoadedListener: told of each native ad loaded. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
