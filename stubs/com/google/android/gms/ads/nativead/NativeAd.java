package com.google.android.gms.ads.nativead;

/** Stand-in for the mobile-ads SDK's NativeAd: the public type of a loaded native ad; the stand-in SDK never loads one. */
public abstract class NativeAd {
}
