package g4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import loading.InterstitialAdLoadCallback;

/**
 * Stand-in for the mobile-ads SDK's InterstitialAd (obfuscated name g4.a_2): static a(context, unitId, request, callback)
 * = load, which always ends, on the main thread, in callback.onAdFailedToLoad with code 3 (no fill);
 * c = show, b = setFullScreenContentCallback. No instance is ever created.
 */
public abstract class a_2 extends ads.FullScreenAd {
    /** load */
    public static void a(Context context, String adUnitId, com.google.android.gms.ads.AdRequest request, final InterstitialAdLoadCallback callback) {
        if (context == null) {
            throw new NullPointerException("Context cannot be null.");
        }
        if (adUnitId == null) {
            throw new NullPointerException("AdUnitId cannot be null.");
        }
        if (request == null) {
            throw new NullPointerException("AdRequest cannot be null.");
        }
        if (callback == null) {
            throw new NullPointerException("LoadCallback cannot be null.");
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new LoadAdError(3)));
    }

    /** show */
    public abstract void c(Activity activity);

    /** setFullScreenContentCallback */
    public abstract void b(FullScreenContentCallback callback);
}
