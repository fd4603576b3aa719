package config;

/** Stand-in for FirebaseRemoteConfig as the premium screen names it: the same as remoteconfig.RemoteConfig. */
public final class RemoteConfig extends remoteconfig.RemoteConfig {
    private RemoteConfig() {
    }
}
