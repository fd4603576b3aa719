package com.google.android.gms.internal.ads;

/** Stand-in for a mobile-ads SDK internal event interface (obfuscated name Hu): r(value, code, detail, flag) reports an ad event (the app forwards it as a click). */
public interface Hu {
    void r(String value, int code, String detail, boolean flag);
}
