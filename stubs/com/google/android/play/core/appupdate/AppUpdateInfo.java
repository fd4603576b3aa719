package com.google.android.play.core.appupdate;

/**
 * Stand-in for Play Core's AppUpdateInfo, the result of the update-info task:
 * updateAvailability() is always 1 (UPDATE_NOT_AVAILABLE).
 */
public class AppUpdateInfo {
    public final String packageName;

    public AppUpdateInfo(String packageName) {
        this.packageName = packageName;
    }

    public int updateAvailability() {
        return 1;
    }
}
