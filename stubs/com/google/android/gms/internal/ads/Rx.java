package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdLoader;
import b4.C0_2;
import com.google.android.gms.ads.internal.client.AdRequestParcel;
import com.google.android.gms.ads.internal.client.AdRequestInfo;

/**
 * Stand-in for the mobile-ads SDK's task runnable (obfuscated name Rx) for the kinds the app uses:
 * 16 = load (first = AdLoader, second = the request), 23 and 29 = initialise (first = b4.C0_2, second = the context).
 */
public final class Rx implements Runnable {
    private final Object first;
    private final int kind;
    private final Object second;

    public Rx(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 16:
                AdLoader adLoader = (AdLoader) first;
                try {
                    adLoader.delegate.loadAd(AdRequestParcel.create(adLoader.context, (AdRequestInfo) second));
                } catch (RemoteException e) {
                    adlog.AdLog.error("Failed to load ad.", e);
                }
                return;
            case 23:
            case 29:
                ((C0_2) first).n((Context) second);
                return;
            default:
                throw new IllegalStateException("Rx kind " + kind + " is not rebuilt");
        }
    }
}
