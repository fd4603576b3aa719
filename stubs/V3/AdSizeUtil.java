package V3;

import android.content.Context;

/** Stand-in for the mobile-ads SDK's AdSize: adSize(context, width dp) = getCurrentOrientationAnchoredAdaptiveBannerAdSize, keeping the width. */
public final class AdSizeUtil {
    public final int width;

    private AdSizeUtil(int width) {
        this.width = width;
    }

    public static AdSizeUtil adSize(Context context, int widthDp) {
        return new AdSizeUtil(widthDp);
    }
}
