/*
 * Settings calls a service must accept; each may throw RemoteException.
 */
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.Ba;
import com.google.android.gms.internal.ads.N9;

/** Stand-in for the mobile-ads SDK's settings-service interface . */
public interface AdsSettingsService {
    void setRequestConfiguration(RequestConfigurationParcel configuration) throws RemoteException;

    void setInitializationListener(N9 listener) throws RemoteException;

    void setAdapterCreator(Ba adapterCreator) throws RemoteException;
}
