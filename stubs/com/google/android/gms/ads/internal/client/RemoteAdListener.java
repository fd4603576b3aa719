package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

/** Stand-in for the mobile-ads SDK's remote ad-listener interface: onAdFailedToLoad(error code). */
public interface RemoteAdListener {
    void onAdFailedToLoad(int code) throws RemoteException;
}
