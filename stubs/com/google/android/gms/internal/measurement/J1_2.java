package com.google.android.gms.internal.measurement;

import android.util.Log;

/**
 * Stand-in for the billing library's logger (obfuscated name J1_2 as BillingClient.f): C(entry)
 * writes the entry to android.util.Log. (Other files use J1_2 for other things; only C is here.)
 */
public class J1_2 {
    public void C(Object entry) {
        Log.d("BillingClient", String.valueOf(entry));
    }
}
