package com.google.android.gms.internal.ads;

/** Stand-in for static helpers merged under the obfuscated name nD: k(value, prefix) = prefix + value; v(value) takes a value and does nothing with it. */
public final class nD {
    private nD() {
    }

    public static String k(int value, String prefix) {
        return prefix + value;
    }

    public static void v(Object value) {
    }
}
