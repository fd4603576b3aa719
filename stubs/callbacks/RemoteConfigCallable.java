package callbacks;

import remoteconfig.RemoteConfig;
import settings.FetchSettings;

import java.util.concurrent.Callable;

/** Stand-in for the remote-config setConfigSettingsAsync work: applies the settings to the config. */
public final class RemoteConfigCallable implements Callable<Object> {
    public final RemoteConfig config;
    public final int kind;
    public final FetchSettings settings;

    public RemoteConfigCallable(RemoteConfig config, int kind, FetchSettings settings) {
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
