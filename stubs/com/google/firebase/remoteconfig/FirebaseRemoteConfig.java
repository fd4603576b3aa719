package com.google.firebase.remoteconfig;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

/**
 * Stand-in for FirebaseRemoteConfig. fetchAndActivate() completes at once with nothing new
 * (false); the app sets no defaults, so every key has Firebase's static default: a string reads
 * "", a long 0.
 */
public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    /** Runs the config's work (the stand-in runs it at once on the calling thread). */
    public final Executor executor = Runnable::run;

    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** The work of setConfigSettingsAsync: keeps the settings (nothing is fetched). */
    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    /** fetchAndActivate: completes at once, nothing new activated. */
    public Task<Boolean> fetchAndActivate() {
        Log.d("FirebaseRemoteConfig", "fetchAndActivate (stand-in): no remote values, minimum interval "
                + settings.getMinimumFetchIntervalInSeconds() + " s");
        return Tasks.forResult(Boolean.FALSE);
    }

    /** The app sets no defaults and nothing is fetched: every key reads as Firebase's static default, "". */
    public String getString(String key) {
        return "";
    }

    public long getLong(String key) {
        String value = getString(key);
        try {
            return value.isEmpty() ? 0L : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
