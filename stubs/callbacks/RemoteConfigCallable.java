/*
 * Applies the settings to the config when called and returns null; kind is never read.
 */
package callbacks;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.concurrent.Callable;

/** Stand-in for the remote-config setConfigSettingsAsync work: applies the settings to the config. */
public final class RemoteConfigCallable implements Callable<Object> {
    public final FirebaseRemoteConfig config;
    public final int kind;
    public final FirebaseRemoteConfigSettings settings;

    public RemoteConfigCallable(FirebaseRemoteConfig config, int kind, FirebaseRemoteConfigSettings settings) {
        this.config = config;
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public Object call() {
        config.setConfigSettings(settings);
        return null;
    }
}
