/*
 * Receives the result of the in-app update check and only writes a debug log line; it doesn't
 * start an update.
 */
package listeners;

import android.util.Log;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.jalterio.ui.MainActivity;

/** MainActivity's in-app update check result: logs whether Play offers an update. */
public final class AppUpdateCheckListener implements L7.l_2 {
    public final int kind;
    public final MainActivity activity;

    public AppUpdateCheckListener(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object a(Object info) {
        // Any availability other than UPDATE_AVAILABLE, including an update already in progress,
        // is logged as no update.
        boolean available = ((AppUpdateInfo) info).updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE;
        Log.d("forceAppUpdate", available ? "Update available" : "No update available");
        // The returned Unit carries no information.
        return kotlin.Unit.INSTANCE;
    }
}
