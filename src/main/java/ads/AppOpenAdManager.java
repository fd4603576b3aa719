package ads;

import android.content.Context;

import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Stand-in for the app-open ad manager: appOpenAd = the loaded ad, isShowingAd = one is on screen; loadAd asks for
 * an ad, and as the stand-in SDK has none (every load ends in "no fill"), appOpenAd stays null.
 */
public class AppOpenAdManager {
    public AppOpenAd appOpenAd;
    public boolean isShowingAd;

    public void loadAd(Context context) {
        f4.g_2.b("App open ad failed to load: no fill.");
    }
}
