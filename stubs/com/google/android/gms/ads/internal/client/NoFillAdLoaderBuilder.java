package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.u8;

/**
 * Stand-in for the mobile-ads SDK's own no-ad ad-loader builder delegate: keeps the ad listener (listener);
 * setNativeAdOptions accepts the native-ad options.
 */
public class NoFillAdLoaderBuilder {
    public RemoteAdListener listener;

    public void setNativeAdOptions(u8 options) throws RemoteException {
    }
}
