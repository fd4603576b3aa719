package com.google.ads.mediation;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.jalterio.ui.PremiumActivity;

/** The splash interstitial shown on leaving the premium screen: once it is dismissed the start path goes on. */
public final class d extends FullScreenContentCallback {
    public final PremiumActivity activity;

    public d(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        activity.navigateAfterSplash();
    }
}
