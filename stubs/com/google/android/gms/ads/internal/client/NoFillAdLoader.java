package com.google.android.gms.ads.internal.client;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;


/**
 * Stand-in for the mobile-ads SDK's own no-ad ad loader: delegate = its builder delegate (holding the listener);
 * loadAd takes the request and then, on the main thread, tells the listener the load failed
 * with code 3 (no fill).
 */
public class NoFillAdLoader {
    public final NoFillAdLoaderBuilder delegate;

    public NoFillAdLoader(NoFillAdLoaderBuilder delegate) {
        this.delegate = delegate;
    }

    public void loadAd(AdRequestParcel request) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> {
            RemoteAdListener listener = delegate.listener;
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
