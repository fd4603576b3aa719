/*
 * Stores the result of an interstitial ad load in SplashActivity's static interstitialAd slot and
 * clears the activity's adLoadRequested flag on both success and failure.
 */
package app.ui.listeners;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.jalterio.ui.SplashActivity;
import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAdCallback extends InterstitialAdLoadCallback {
    public final SplashActivity activity;

    public InterstitialAdCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        this.activity.adLoadRequested = false;
        // A failed load leaves the static slot empty and discards any ad stored there earlier.
        SplashActivity.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        // The slot is static, so every SplashActivity instance sees this ad, not just the one that
        // asked for it.
        SplashActivity.interstitialAd = interstitialAd;
        SplashActivity splash = this.activity;
        splash.adLoadRequested = false;
        Log.d(splash.TAG, "onAdLoaded: adlodeed");
    }
}
