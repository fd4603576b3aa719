package com.google.android.gms.ads.internal.client;

import b4.C0_2;

import com.google.android.gms.internal.ads.N9;

import java.util.List;

/** Stand-in for the mobile-ads SDK's own initialisation listener for kind 0: marks the settings manager initialised (a = false, c = true). */
public final class SettingManagerInitializedListener implements N9 {
    private final int kind;
    private final C0_2 manager;

    public SettingManagerInitializedListener(int kind, C0_2 manager) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public void b2(List statuses) {
        if (kind != 0) {
            throw new IllegalStateException("SettingManagerInitializedListener kind " + kind + " is not rebuilt");
        }
        synchronized (manager.d) {
            manager.a = false;
            manager.c = true;
        }
    }
}
