package com.google.android.gms.ads;

/** Stand-in for the mobile-ads SDK's AdListener: onAdFailedToLoad, onAdLoaded, onAdClicked; all do nothing by default. */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }
}
