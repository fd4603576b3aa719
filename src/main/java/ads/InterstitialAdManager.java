package ads;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.jalterio.Applications;
import com.jalterio.R;

import java.util.concurrent.Callable;

import helpers.PreferenceHelper;

/**
 * The app's interstitial gate. One shared instance; interstitialAd holds the preloaded interstitial and
 * isLoading is set while one loads. showAdThen shows the ad over the screen's overlay and runs the next
 * step when it is dismissed; for premium users, or when no ad is loaded, the next step runs at once.
 */
public final class InterstitialAdManager {
    public static InterstitialAdManager instance;
    public static InterstitialAd interstitialAd;
    public static boolean isLoading;

    /** Preloads an interstitial unless one is loaded or loading, the user is premium or offline. */
    public static void loadAd(Activity activity) {
        if (Applications.adShowing || interstitialAd != null || isLoading || !PreferenceHelper.isNetworkAvailable(activity)) {
            return;
        }
        isLoading = true;
        InterstitialAd.load(activity, activity.getString(R.string.admob_interstitial_splash), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        isLoading = false;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        interstitialAd = null;
                        isLoading = false;
                    }
                });
    }

    public final void showAdThen(Activity activity, String tag, View overlay, Callable next) {
        InterstitialAd ad = interstitialAd;
        if (Applications.adShowing || ad == null) {
            run(next);
            return;
        }
        interstitialAd = null;
        overlay.setVisibility(View.VISIBLE);
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                overlay.setVisibility(View.GONE);
                run(next);
                loadAd(activity);
            }
        });
        ad.show(activity);
    }

    private static void run(Callable next) {
        try {
            next.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
