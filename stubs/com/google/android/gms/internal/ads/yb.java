package com.google.android.gms.internal.ads;

/** Stand-in for the mobile-ads SDK's internal native-ad implementation (obfuscated name yb), as handed to k4.b_2. Never created: native loads always fail. */
public abstract class yb extends k4.c_2 {
}
