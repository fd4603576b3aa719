package com.google.android.gms.ads;

/** Stand-in for the mobile-ads SDK's FullScreenContentCallback: told when a full-screen ad is shown and dismissed (never, as no ad loads). */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
