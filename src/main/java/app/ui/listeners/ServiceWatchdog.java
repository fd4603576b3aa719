package app.ui.listeners;

import androidx.activity.OnBackPressedCallback;

import com.jalterio.services.PaintViewService;
import com.jalterio.ui.SettingsActivity;

import helpers.PreferenceHelper;

/**
 * The settings screen's back callback (an OnBackPressedCallback, enabled from the start): system
 * back and the toolbar's home item close the screen unless the drawing overlay service runs.
 */
public final class ServiceWatchdog extends OnBackPressedCallback {

    public int state;
    public Object target;

    public ServiceWatchdog(SettingsActivity activity) {
        this(true);
        state = 0;
        target = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (state) {
            case 0:
                SettingsActivity activity = (SettingsActivity) target;
                // A failure while checking the service is printed and swallowed, and the activity
                // stays open.
                try {
                    if (!PreferenceHelper.isServiceRunning(activity, PaintViewService.class)) {
                        activity.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

    public ServiceWatchdog(boolean z) {
        super(z);
    }
}
