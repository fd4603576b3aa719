package com.google.android.gms.ads.internal.client;

/** Stand-in for the mobile-ads SDK's ad controller: holds the view's AdListener (adListener), to which clicks are reported. */
public class AdController {
    public com.google.android.gms.ads.AdListener adListener;
}
