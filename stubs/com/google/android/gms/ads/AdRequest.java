package com.google.android.gms.ads;

/** Stand-in for the mobile-ads SDK's AdRequest, made by AdRequest.Builder.build(); loads with it always fail (no ad). */
public class AdRequest extends b4.y0_2 {
    protected AdRequest(Builder builder) {
        super(builder);
    }

    /** Stand-in for the SDK's AdRequest.Builder: build() makes the request. */
    public static class Builder extends b4.x0_2 {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
