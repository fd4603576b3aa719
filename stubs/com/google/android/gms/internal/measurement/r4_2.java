package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/** Stand-in for Firebase measurement (Google Analytics for Firebase) internals: the supplier of its flag set (obfuscated name r4_2): b.get(). */
public final class r4_2 {
    public static final Supplier b = q4_2::new;

    private r4_2() {
    }
}
