package com.google.android.gms.ads.internal.client;

/** Stand-in for the mobile-ads SDK's ad-refresh task: refresh() would reload the ad; the stand-in SDK has none, so there is nothing to refresh. */
public class AdRefreshTask {
    public void refresh() {
    }
}
