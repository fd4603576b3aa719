package com.google.android.gms.internal.ads;

/** Stand-in for a mobile-ads SDK string flag holder: stringFlag reads its default, an empty string. */
public final class AdsFlags {
    public static final w7 stringFlag = new w7("");

    private AdsFlags() {
    }
}
