package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the mobile-ads SDK's AdSize: getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, width dp) keeps the width. */
public final class AdSize {
    public final int width;

    private AdSize(int width) {
        this.width = width;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        return new AdSize(widthDp);
    }
}
