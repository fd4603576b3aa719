package ads;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.jalterio.Applications;
import com.jalterio.R;

import java.util.concurrent.Callable;

import helpers.PreferenceHelper;
import loading.InterstitialAdLoadCallback;

/**
 * The app's interstitial gate. One shared instance; interstitialAd holds the preloaded interstitial and
 * isLoading is set while one loads. showAdThen shows the ad over the screen's overlay and runs the next
 * step when it is dismissed; for premium users, or when no ad is loaded, the next step runs at once.
 */
public final class InterstitialAdManager {
    public static InterstitialAdManager instance;
    public static g4.a_2 interstitialAd;
    public static boolean isLoading;

    /** Preloads an interstitial unless one is loaded or loading, the user is premium or offline. */
    public static void loadAd(Activity activity) {
        if (Applications.adShowing || interstitialAd != null || isLoading || !PreferenceHelper.isNetworkAvailable(activity)) {
            return;
        }
        isLoading = true;
        g4.a_2.a(activity, activity.getString(R.string.admob_interstitial_splash), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(Object ad) {
                        interstitialAd = (g4.a_2) ad;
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
        g4.a_2 ad = interstitialAd;
        if (Applications.adShowing || ad == null) {
            run(next);
            return;
        }
        interstitialAd = null;
        overlay.setVisibility(View.VISIBLE);
        ad.b(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                overlay.setVisibility(View.GONE);
                run(next);
                loadAd(activity);
            }
        });
        ad.c(activity);
    }

    private static void run(Callable next) {
        try {
            next.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
