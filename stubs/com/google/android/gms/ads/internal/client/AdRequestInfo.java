package com.google.android.gms.ads.internal.client;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Stand-in for the mobile-ads SDK's internal ad-request data (what an AdRequest carries), built from AdRequestData: keeps the test device ids. */
public class AdRequestInfo {
    public final Set<String> testDevices;

    public AdRequestInfo(AdRequestData builder) {
        this.testDevices = Collections.unmodifiableSet(new HashSet<>(builder.testDevices));
    }
}
