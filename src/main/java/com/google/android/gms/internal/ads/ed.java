package com.google.android.gms.internal.ads;

/**
 * The app's view binding of the gallery tab (fragment_gallery), under an ads-package name: a = the
 * root FrameLayout, c = the empty-state layout, d = the grid, e = the brush-service switch; kind is
 * the binding's number (17).
 */
public final class ed {
    public final Object a;
    public final Object c;
    public final Object d;
    public final Object e;
    public final int kind;

    public ed(Object a, Object c, Object d, Object e, int kind) {
        this.a = a;
        this.c = c;
        this.d = d;
        this.e = e;
        this.kind = kind;
    }
}
