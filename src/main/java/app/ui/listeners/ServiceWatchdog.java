package app.ui.listeners;

import com.jalterio.services.PaintViewService;
import com.jalterio.ui.SettingsActivity;

import java.util.concurrent.CopyOnWriteArrayList;

import control.RecordingController;
import helpers.ScreenHelper;
import helpers.PreferenceHelper;

/**
 * state decides what execute() does with target: 0 treats it as a SettingsActivity, any other
 * value as a RecordingController.
 */
public final class ServiceWatchdog {

    public final CopyOnWriteArrayList listeners;
    public ScreenHelper helper;
    public boolean enabled;
    public int state;
    public Object target;

    /**
     * The chained constructor runs first, so state and target are set after enabled and listeners.
     */
    public ServiceWatchdog(RecordingController controller) {
        this(false);
        state = 1;
        target = controller;
    }

    public ServiceWatchdog(SettingsActivity activity) {
        this(true);
        state = 0;
        target = activity;
    }

    public final void execute() {
        switch (state) {
            // Pending actions are executed before the back callback is checked.
            default:
                RecordingController controller = (RecordingController) target;
                controller.executePendingActions(true);
                if (controller.backCallback.enabled) {
                    controller.popBackStackImmediate();
                } else {
                    controller.backDispatcher.onBackPressed();
                }
                return;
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
        this.enabled = z;
        this.listeners = new CopyOnWriteArrayList();
    }
}
