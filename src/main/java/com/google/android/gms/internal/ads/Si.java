package com.google.android.gms.internal.ads;

/** The app's view binding for the main screen; the single-letter fields hold the bound views. */
public final class Si {
    /** root */
    public final Object a;
    /** premium icon */
    public final Object b;
    /** settings icon */
    public final Object c;
    /** native ad container */
    public final Object d;
    /** native template */
    public final Object e;
    /** banner container */
    public final Object f;
    /** banner loading layout */
    public final Object g;
    /** banner content layout */
    public final Object h;
    /** ad overlay binding */
    public final Object i;
    /** promoted-app image */
    public final Object j;
    /** banner ad layout */
    public final Object k;
    /** shimmer */
    public final Object l;
    /** skeleton */
    public final Object m;
    /** bottom navigation */
    public final Object n;
    /** divider */
    public final Object o;
    /** page container */
    public final Object p;

    public Si(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object i, Object j,
              Object k, Object l, Object m, Object n, Object o, Object p) {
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
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
    }
}
