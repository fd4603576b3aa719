package loading;

import com.google.android.gms.ads.LoadAdError;

/** Stand-in for the mobile-ads SDK's InterstitialAdLoadCallback: onAdLoaded(the ad) / onAdFailedToLoad(error); both do nothing by default. */
public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
