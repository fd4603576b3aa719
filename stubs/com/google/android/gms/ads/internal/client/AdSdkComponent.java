package com.google.android.gms.ads.internal.client;

/** Stand-in for the ads component the application builds lazily at start; nothing is read from it. */
public class AdSdkComponent {
}
