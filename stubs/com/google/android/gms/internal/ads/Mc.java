package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/** Stand-in for a mobile-ads SDK remote load callback (obfuscated name Mc): A = onAdFailedToLoad(error code). */
public interface Mc {
    void A(int code) throws RemoteException;
}
