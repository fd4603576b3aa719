package com.google.android.gms.internal.ads;

/** Stand-in for the mobile-ads SDK's static client flags (obfuscated name W7_2): a, b = background initialisation, c = background loading; all off. */
public final class W7_2 {
    public static final w7 a = new w7(Boolean.FALSE);
    public static final w7 b = new w7(Boolean.FALSE);
    public static final w7 c = new w7(Boolean.FALSE);

    private W7_2() {
    }
}
