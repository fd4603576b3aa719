package f8;

import android.content.Context;

import E5.AppUpdateManager;

/** Stand-in for Play Core's AppUpdateManagerFactory: create(context). */
public final class UpdateManagerFactory {
    private UpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager(context);
    }
}
