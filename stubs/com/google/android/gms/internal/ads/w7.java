package com.google.android.gms.internal.ads;

/** Stand-in for a mobile-ads SDK flag (obfuscated name w7): holds its default value; q() / get() read it. */
public final class w7 {
    private final Object value;

    public w7(Object defaultValue) {
        this.value = defaultValue;
    }

    /** the flag's value */
    public Object q() {
        return value;
    }

    public Object get() {
        return value;
    }
}
