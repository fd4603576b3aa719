package com.google.android.gms.ads.internal.client;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.Ba;
import com.google.android.gms.internal.ads.N9;

import java.util.Collections;


/**
 * Stand-in for the mobile-ads SDK's own no-ad settings service (an AdsSettingsService): keeps the configuration and the
 * initialisation listener (callback); initialize() tells that listener, on the main thread, that initialisation is
 * complete with no adapter statuses.
 */
public class NoAdsSettingsService implements AdsSettingsService {
    public N9 callback;
    public RequestConfigurationParcel configuration;

    @Override
    public void setRequestConfiguration(RequestConfigurationParcel configuration) {
        this.configuration = configuration;
    }

    @Override
    public void setInitializationListener(N9 listener) {
        this.callback = listener;
    }

    @Override
    public void setAdapterCreator(Ba adapterCreator) {
    }

    public void initialize() {
        new Handler(Looper.getMainLooper()).post(() -> {
            N9 listener = callback;
            if (listener != null) {
                try {
                    listener.b2(Collections.emptyList());
                } catch (RemoteException e) {
                    adlog.AdLog.warn("Could not notify onComplete event.", e);
                }
            }
        });
    }
}
