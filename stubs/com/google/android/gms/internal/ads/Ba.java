package com.google.android.gms.internal.ads;

/** Stand-in for the mobile-ads SDK's mediation adapter creator (obfuscated name Ba): handed to the settings service, which has no adapters to create. */
public final class Ba {
    public Ba() {
    }
}
