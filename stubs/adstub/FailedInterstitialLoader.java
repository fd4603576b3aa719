package adstub;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.AdRequestParcel;

/**
 * Stand-in for the mobile-ads SDK's own no-ad ad loader: delegate = its builder delegate (holding the listener);
 * loadAd takes the request and then, on the main thread, tell the listener the load failed
 * with code 3 (no fill).
 */
public class FailedInterstitialLoader {
    public final FailedAdRequest delegate;

    public FailedInterstitialLoader(FailedAdRequest delegate) {
        this.delegate = delegate;
    }

    public void loadAd(AdRequestParcel request) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdLoadListener listener = delegate.listener;
            if (listener != null) {
                try {
                    listener.onAdFailedToLoad(3);
                } catch (RemoteException e) {
                    adlog.AdLog.warn("Could not notify onAdFailedToLoad event.", e);
                }
            }
        });
    }
}
