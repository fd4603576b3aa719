package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.w7;

/** Stand-in for the mobile-ads SDK's client singleton: instance, and flags = its flag registry, which answers each flag's default value. */
public final class AdClient {
    public static final AdClient instance = new AdClient();
    public final Flags flags = new Flags();

    private AdClient() {
    }

    /** The flag registry: get returns the flag's value. */
    public static final class Flags {
        private Flags() {
        }

        public Object get(w7 flag) {
            return flag.q();
        }
    }
}
