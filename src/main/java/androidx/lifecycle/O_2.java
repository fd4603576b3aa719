package androidx.lifecycle;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.jalterio.Applications;
import com.jalterio.R;

import java.util.concurrent.Callable;

import adserrors.LoadAdError;
import helpers.PreferenceHelper;
import loading.InterstitialAdLoadCallback;

/**
 * The app's interstitial gate. One shared instance (f); a holds the preloaded interstitial and b is
 * set while one loads. q shows the ad over the screen's overlay and runs the next step when it is
 * dismissed; for premium users, or when no ad is loaded, the next step runs at once.
 */
public final class O_2 {
    public static O_2 f;
    public static g4.a_2 a;
    public static boolean b;

    /** Preloads an interstitial unless one is loaded or loading, the user is premium or offline. */
    public static void p(Activity activity) {
        if (Applications.adShowing || a != null || b || !PreferenceHelper.isNetworkAvailable(activity)) {
            return;
        }
        b = true;
        g4.a_2.a(activity, activity.getString(R.string.admob_interstitial_splash), new V3.d(new E6.c_2(0)),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(Object ad) {
                        a = (g4.a_2) ad;
                        b = false;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        a = null;
                        b = false;
                    }
                });
    }

    public final void q(Activity activity, String tag, View overlay, Callable next) {
        g4.a_2 ad = a;
        if (Applications.adShowing || ad == null) {
            run(next);
            return;
        }
        a = null;
        overlay.setVisibility(View.VISIBLE);
        ad.b(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                overlay.setVisibility(View.GONE);
                run(next);
                p(activity);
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
