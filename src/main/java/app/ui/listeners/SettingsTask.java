/*
 * Runs one deferred screen step for a SettingsActivity when call is invoked, returning null from
 * every branch. The constructor only stores the activity and the code. Nothing happens until call
 * runs, which is what lets SettingsClickListener hand an instance to
 * InterstitialAdManager.showAdThen.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.SystemClock;

import com.jalterio.ui.FloatingButtonSettingsActivity;
import com.jalterio.ui.SelectLanguage;
import com.jalterio.ui.SettingsActivity;

import java.util.concurrent.Callable;

import prefs.AppPreferences;
import kotlin.jvm.internal.Intrinsics;

/**
 * Deferred action handed to InterstitialAdManager.showAdThen by SettingsClickListener. caseId picks the action: 0 goes back,
 * 1 opens floating button settings, 2 opens language selection, 3 finishes, and anything else
 * writes preferences and finishes.
 */
public final class SettingsTask implements Callable {
    /**
     * Code 4, which SettingsClickListener passes, is not matched here. Any value outside 0 to 3
     * takes the last branch.
     */
    public final int caseId;
    public final SettingsActivity activity;

    public SettingsTask(SettingsActivity settingsActivity, int caseId) {
        this.caseId = caseId;
        this.activity = settingsActivity;
    }

    @Override
    public Object call() {
        switch (this.caseId) {
            case 0:
                // Only case 0 skips the activity null check, and it goes through the static helper
                // instead.
                SettingsActivity.callSuperOnBackPressed(this.activity);
                return null;
            case 1:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                SettingsActivity settingsActivity = this.activity;
                settingsActivity.startActivity(new Intent(settingsActivity, FloatingButtonSettingsActivity.class));
                return null;
            case 2:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Intent intent = new Intent(this.activity, SelectLanguage.class);
                intent.putExtra("inte", "setting");
                this.activity.startActivity(intent);
                return null;
            case 3:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.finish();
                return null;
            default:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Restamping here makes the settings-screen debounce count from when this task
                // runs, not from the click that queued it.
                this.activity.lastBackPressTime = SystemClock.elapsedRealtime();
                AppPreferences appPreferences = this.activity.sharedPreference;
                // An unset sharedPreference throws UninitializedPropertyAccessException before any
                // write or finish.
                if (appPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
                    throw null;
                }
                appPreferences.setCurrentScreen(0);
                AppPreferences appPreferences2 = this.activity.sharedPreference;
                if (appPreferences2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
                    throw null;
                }
                appPreferences2.setHomeClicked(true);
                // Finish comes after both writes: current screen 0, then home clicked true.
                this.activity.finish();
                return null;
        }
    }
}
