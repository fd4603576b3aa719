package com.google.android.gms.internal.ads;

/**
 * Stand-in for the RTSP client's PLAY answer, which the obfuscated build put under an ads-package
 * name (Fj): the session timing (Range) and the tracks' RTP-Info timings.
 */
public class Fj {
    public final Object range;
    public final Object trackTimings;

    public Fj(Object range, Object trackTimings) {
        this.range = range;
        this.trackTimings = trackTimings;
    }
}
