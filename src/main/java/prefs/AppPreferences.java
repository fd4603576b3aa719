package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalterio.Applications;

/**
 * The app's preference file "ScreenRecordingPreference": the chosen language, the settings, and the
 * tab MainActivity opens on its next resume (tabValue, taken when isHomeClicked is set).
 */
public final class AppPreferences {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public AppPreferences(Context context) {
        this.preferences = context.getSharedPreferences("ScreenRecordingPreference", Context.MODE_PRIVATE);
        this.editor = preferences.edit();
    }

    public final String getLanguage() {
        return preferences.getString("language1", null);
    }

    public final boolean isLanguageSelected() {
        return preferences.getBoolean("LanguageShown", false);
    }

    /** Set once the main screen has been reached, so onboarding is not shown again. */
    public final Boolean isOnboardingDone() {
        return preferences.getBoolean("First_come_in_app", false);
    }

    public final boolean isAdFree() {
        return Applications.adShowing;
    }

    public final void setCounter(int counter) {
        editor.putInt("counter", counter).apply();
    }

    public final void setSeen(boolean seen) {
        editor.putBoolean("isSeen", seen).apply();
    }

    public final void setQualityName(String quality) {
        editor.putString("key_quality", quality).apply();
    }

    public final void setResolution(String resolution) {
        editor.putString("key_resolution", resolution).apply();
    }

    /** The tab MainActivity shows when it resumes with isHomeClicked set. */
    public final void setCurrentScreen(int tab) {
        editor.putInt("tabValue", tab).apply();
    }

    public final void setHomeClicked(boolean clicked) {
        editor.putBoolean("isHomeClicked", clicked).apply();
    }
}
