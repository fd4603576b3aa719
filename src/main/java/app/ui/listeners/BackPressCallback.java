package app.ui.listeners;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentManager;

import com.jalterio.services.PaintViewService;
import com.jalterio.ui.SettingsActivity;

import helpers.PreferenceHelper;

/**
 * A back-press callback. kind decides what handleOnBackPressed() does with target: 0 treats it as a
 * SettingsActivity, any other value as a FragmentManager (its own back handling).
 */
public final class BackPressCallback extends OnBackPressedCallback {

    public int kind;
    public Object target;

    /**
     * The chained constructor runs first, so kind and target are set after enabled.
     */
    public BackPressCallback(FragmentManager controller) {
        this(false);
        kind = 1;
        target = controller;
    }

    public BackPressCallback(SettingsActivity activity) {
        this(true);
        kind = 0;
        target = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (kind) {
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

    public BackPressCallback(boolean enabled) {
        super(enabled);
    }
}
