/*
 * Persists one on/off setting each time a switch on the settings screen is toggled. The kind
 * passed at construction picks the key: 0 is key_record_audio, 1 is key_shake_to_stop_recording,
 * and any other value is key_hide_record_result. The value is written through the editor of the
 * activity's AppPreferences.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.jalterio.ui.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;
import prefs.AppPreferences;

public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * This is fixed per listener, so each switch needs its own instance with the kind for its key.
     */
    public final int kind;
    /**
     * Its sharedPreference is read on every toggle, not at construction, so the listener may be
     * created before that field is set, provided no toggle arrives first.
     */
    public final SettingsActivity activity;

    public SettingsSwitchListener(SettingsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * The stored value always equals isChecked, and nothing else on screen changes.
     * If sharedPreference is unset the call throws and nothing is written, so the switch and the
     * stored value no longer match.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SettingsActivity activity = this.activity;
        switch (kind) {
            case 0:
                // The activity is checked on each toggle even though it was passed at
                // construction, so a null activity only fails when the switch first changes.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The true and false paths differ only in the value written, and each returns
                // right after apply.
                if (isChecked) {
                    AppPreferences preference = activity.sharedPreference;
                    if (preference != null) {
                        // apply returns without waiting for the write to disk, so the toggle
                        // handler does not block on storage.
                        SharedPreferences.Editor editor = preference.editor;
                        editor.putBoolean("key_record_audio", true);
                        editor.apply();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
                    throw null;
                }
                AppPreferences preference2 = activity.sharedPreference;
                if (preference2 != null) {
                    SharedPreferences.Editor editor2 = preference2.editor;
                    editor2.putBoolean("key_record_audio", false);
                    editor2.apply();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
                throw null;
            // Same pattern as kind 0, for key_shake_to_stop_recording.
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (isChecked) {
                    AppPreferences preference3 = activity.sharedPreference;
                    if (preference3 != null) {
                        SharedPreferences.Editor editor3 = preference3.editor;
                        editor3.putBoolean("key_shake_to_stop_recording", true);
                        editor3.apply();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
                    throw null;
                }
                AppPreferences preference4 = activity.sharedPreference;
                if (preference4 != null) {
                    SharedPreferences.Editor editor4 = preference4.editor;
                    editor4.putBoolean("key_shake_to_stop_recording", false);
                    editor4.apply();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
                throw null;
            // Every kind other than 0 and 1 lands here, so an unknown kind writes
            // key_hide_record_result without any error.
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (isChecked) {
                    AppPreferences preference5 = activity.sharedPreference;
                    if (preference5 != null) {
                        SharedPreferences.Editor editor5 = preference5.editor;
                        editor5.putBoolean("key_hide_record_result", true);
                        editor5.apply();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
                    throw null;
                }
                AppPreferences preference6 = activity.sharedPreference;
                if (preference6 != null) {
                    SharedPreferences.Editor editor6 = preference6.editor;
                    editor6.putBoolean("key_hide_record_result", false);
                    editor6.apply();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
                throw null;
        }
    }
}
