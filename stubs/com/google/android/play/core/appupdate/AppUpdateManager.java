package com.google.android.play.core.appupdate;

import android.content.Context;

/** Stand-in for Play Core's AppUpdateManager; the same object as its implementation E5.e_2. */
public class AppUpdateManager extends E5.e_2 {
    public AppUpdateManager(Context context) {
        super(context);
    }
}
