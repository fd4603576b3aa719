package ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.jalterio.Applications;
import com.jalterio.R;

import java.util.Date;


/**
 * The app-open ad of Applications: appOpenAd = the loaded ad, isShowingAd = one is on screen. loadAd asks the ads
 * SDK for the next one; a loaded ad is kept with its load time (Applications.adLoadedTime), a failed load is logged.
 */
public class AppOpenAdManager {
    public AppOpenAd appOpenAd;
    public boolean isShowingAd;

    public void loadAd(Context context) {
        AppOpenAd.load(context, context.getString(R.string.admob_app_open), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        Applications.adLoadedTime = new Date().getTime();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        Log.d("AppOpenAdManager", "App open ad failed to load: " + error.getMessage());
                    }
                });
    }
}
