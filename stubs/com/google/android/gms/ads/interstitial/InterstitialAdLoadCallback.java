package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

/** Stand-in for the mobile-ads SDK's InterstitialAdLoadCallback: the AdLoadCallback of interstitials. */
public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
