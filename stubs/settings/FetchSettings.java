package settings;

/**
 * Stand-in for FirebaseRemoteConfigSettings and its Builder (one class): setFetchInterval sets the
 * minimum fetch interval in seconds; new FetchSettings(builder) builds.
 */
public final class FetchSettings {
    public long fetchIntervalSeconds = 43200L;

    public FetchSettings() {
    }

    public FetchSettings(FetchSettings builder) {
        this.fetchIntervalSeconds = builder.fetchIntervalSeconds;
    }

    public FetchSettings setFetchInterval(long seconds) {
        this.fetchIntervalSeconds = seconds;
        return this;
    }
}
