package ads;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.FullScreenContentCallback;

/** The app-open ad's full-screen callback: when the ad is dismissed, the manager drops it, clears isShowingAd and loads the next one. */
public class AppOpenAdCallback extends FullScreenContentCallback {
    private final AppOpenAdManager manager;
    private final Activity activity;

    public AppOpenAdCallback(AppOpenAdManager manager, MutableLiveData liveData, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        manager.loadAd(activity);
    }
}
