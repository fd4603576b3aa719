package com.google.android.gms.ads;

/** Stand-in for the mobile-ads SDK's AdRequest, made by AdRequest.Builder.build(); loads with it always fail (no ad). */
public class AdRequest extends com.google.android.gms.ads.internal.client.AdRequestInfo {
    protected AdRequest(Builder builder) {
        super(builder);
    }

    /** Stand-in for the SDK's AdRequest.Builder: build() makes the request. */
    public static class Builder extends com.google.android.gms.ads.internal.client.AdRequestData {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
