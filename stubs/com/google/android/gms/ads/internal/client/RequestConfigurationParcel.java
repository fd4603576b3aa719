package com.google.android.gms.ads.internal.client;

/** Stand-in for the mobile-ads SDK's request-configuration parcel carries the configuration to the settings service. */
public final class RequestConfigurationParcel {
    public final com.google.android.gms.ads.RequestConfiguration configuration;

    public RequestConfigurationParcel(com.google.android.gms.ads.RequestConfiguration configuration) {
        this.configuration = configuration;
    }
}
