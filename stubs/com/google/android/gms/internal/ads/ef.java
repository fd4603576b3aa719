package com.google.android.gms.internal.ads;

/** Stand-in for a mobile-ads SDK internal load-timing interface (obfuscated name ef): b = success(code, start millis), k = failure(code, start millis, message). */
public interface ef {
    void b(int code, long startTimeMillis);

    void k(int code, long startTimeMillis, String message);
}
