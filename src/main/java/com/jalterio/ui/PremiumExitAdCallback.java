package com.jalterio.ui;

import com.google.android.gms.ads.FullScreenContentCallback;

/** The splash interstitial shown on leaving the premium screen: once it is dismissed the start path goes on. */
public final class PremiumExitAdCallback extends FullScreenContentCallback {
    public final PremiumActivity activity;

    public PremiumExitAdCallback(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        activity.navigateAfterSplash();
    }
}
