package com.google.android.gms.ads.internal.client;

import java.util.HashSet;

/** Stand-in for the mobile-ads SDK's internal ad-request builder data (what AdRequest.Builder fills): testDevices = the test device ids. */
public class AdRequestData {
    public final HashSet<String> testDevices = new HashSet<>();
}
