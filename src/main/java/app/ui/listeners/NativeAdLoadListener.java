/*
 * Hides or swaps the main screen's ad areas as ad loading fails or succeeds. Mode 0 drives the
 * banner layouts, and any other mode drives the native template and its container.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import helpers.MainScreen;

// Ad listener for the main screen's banner (mode 0) and native template (other modes).
public final class NativeAdLoadListener extends AdListener {
    public final int mode;

    public NativeAdLoadListener(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch(this.mode) {
            case 0:
                // A failed banner load hides only the banner content and does not log.
                MainScreen.binding().bannerContentLayout.setVisibility(View.GONE);
                return;
            default:
                MainScreen.binding().nativeTemplate.setVisibility(View.GONE);
                MainScreen.binding().nativeAdContainer.setVisibility(View.GONE);
                Log.d("nativeadload", "onAdFailedToLoad: " + error.getMessage());
                return;
        }
    }

    @Override
    public void onAdLoaded() {
        switch(this.mode) {
            case 0:
                // Once a banner loads, the content layout is hidden and the loading layout is
                // shown.
                MainScreen.binding().bannerContentLayout.setVisibility(View.GONE);
                MainScreen.binding().bannerLoadingLayout.setVisibility(View.VISIBLE);
                return;
            default:
                // Non-banner modes change nothing when an ad loads.
                return;
        }
    }
}
