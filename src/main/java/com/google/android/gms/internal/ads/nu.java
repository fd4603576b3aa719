package com.google.android.gms.internal.ads;

/**
 * A two-slot holder under an ads-package name: the floating-button settings screen keeps its view
 * binding in it (a = back icon, b = the ad-overlay binding); ProxyHelper keeps an edit text and its
 * watcher in it.
 */
public final class nu {
    public Object a;
    public Object b;
}
