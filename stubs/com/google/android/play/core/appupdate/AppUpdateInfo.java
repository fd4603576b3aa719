package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Stand-in for Play Core's AppUpdateInfo, the result of the update-info task:
 * updateAvailability() is always UPDATE_NOT_AVAILABLE.
 */
public class AppUpdateInfo {
    public final String packageName;

    public AppUpdateInfo(String packageName) {
        this.packageName = packageName;
    }

    public int updateAvailability() {
        return UpdateAvailability.UPDATE_NOT_AVAILABLE;
    }
}
