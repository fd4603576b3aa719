package com.google.android.gms.ads.internal.client;

import android.content.Context;

/** Stand-in for the mobile-ads SDK's ad-request parcel: create(context, request) wraps the request for the loader. */
public final class AdRequestParcel {
    public final AdRequestInfo request;

    private AdRequestParcel(AdRequestInfo request) {
        this.request = request;
    }

    public static AdRequestParcel create(Context context, AdRequestInfo request) {
        return new AdRequestParcel(request);
    }
}
