package com.google.android.play.core.appupdate;

import android.content.Context;

import com.google.android.play.core.install.InstallStateUpdatedListener;

/**
 * Stand-in for Play Core's AppUpdateManager; the same object as its implementation E5.e_2.
 * Install-state listeners join and leave its registry under the manager's lock.
 */
public class AppUpdateManager extends E5.e_2 {
    public AppUpdateManager(Context context) {
        super(context);
    }

    public synchronized void registerListener(InstallStateUpdatedListener listener) {
        listenerRegistry.registerListener(listener);
    }

    public synchronized void unregisterListener(InstallStateUpdatedListener listener) {
        listenerRegistry.unregisterListener(listener);
    }
}
