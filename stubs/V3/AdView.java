package V3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the mobile-ads SDK's banner AdView: an empty FrameLayout that keeps its size, unit id and listener;
 * loadAd always ends, on the main thread, in the listener's failure callback with code 3 (no fill).
 */
public class AdView extends FrameLayout {
    private AdSizeUtil adSize;
    private String adUnitId;
    private com.google.android.gms.ads.AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSizeUtil adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(com.google.android.gms.ads.AdListener listener) {
        this.adListener = listener;
    }

    public void loadAd(d request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            com.google.android.gms.ads.AdListener listener = adListener;
            if (listener != null) {
                listener.onAdFailedToLoad(new com.google.android.gms.ads.LoadAdError(3));
            }
        });
    }
}
