package app.ui.listeners;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentManager;

import com.jalterio.services.PaintViewService;
import com.jalterio.ui.SettingsActivity;

import helpers.PreferenceHelper;

/**
 * A back-press callback. state decides what handleOnBackPressed() does with target: 0 treats it as a
 * SettingsActivity, any other value as a FragmentManager (its own back handling).
 */
public final class ServiceWatchdog extends OnBackPressedCallback {

    public int state;
    public Object target;

    /**
     * The chained constructor runs first, so state and target are set after enabled.
     */
    public ServiceWatchdog(FragmentManager controller) {
        this(false);
        state = 1;
        target = controller;
    }

    public ServiceWatchdog(SettingsActivity activity) {
        this(true);
        state = 0;
        target = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (state) {
            // Pending transactions are executed before the back stack is popped.
            default:
                FragmentManager controller = (FragmentManager) target;
                controller.executePendingTransactions();
                controller.popBackStackImmediate();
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
        super(z);
    }
}
