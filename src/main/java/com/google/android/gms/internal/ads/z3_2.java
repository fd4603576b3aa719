package com.google.android.gms.internal.ads;

/**
 * The app's view binding of the trim screen (activity_video_trim), under an ads-package name: a root,
 * b back button, c play button, d ad-overlay binding, e save text, f seek bar, g range bar, h thumbnail
 * strip, i current-time text, j range text, k video view.
 */
public final class z3_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;
    public final Object i;
    public final Object j;
    public final Object k;

    public z3_2(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object i, Object j, Object k) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
    }
}
