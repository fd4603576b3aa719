package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Stand-in for the mobile-ads SDK's flag definitions (obfuscated name z7_2): a(context) prepares the flags (nothing
 * to do here); la = "initialise on a background thread", ma = "load ads on a background thread", both off.
 */
public final class z7_2 {
    public static final w7 la = new w7(Boolean.FALSE);
    public static final w7 ma = new w7(Boolean.FALSE);

    private z7_2() {
    }

    public static void a(Context context) {
    }
}
