package com.google.android.play.core.install;

/** Stand-in for Play Core's InstallState (obfuscated name zza): a = install status (11 = downloaded). */
public class zza {
    public final int a;

    public zza(int installStatus) {
        this.a = installStatus;
    }
}
