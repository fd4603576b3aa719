package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import java.util.List;

/** Stand-in for the mobile-ads SDK's initialisation-complete listener interface (obfuscated name N9): b2 = onInitializationComplete(adapter statuses). */
public interface N9 {
    void b2(List statuses) throws RemoteException;
}
