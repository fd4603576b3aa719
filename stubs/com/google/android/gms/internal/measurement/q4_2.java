package com.google.android.gms.internal.measurement;

/** Stand-in for Firebase measurement (Google Analytics for Firebase) internals: one flag set it reads through r4_2.b (obfuscated name q4_2). */
public class q4_2 {
}
