package com.google.firebase.remoteconfig;

/**
 * Stand-in for FirebaseRemoteConfigSettings and its Builder: setMinimumFetchIntervalInSeconds sets
 * the minimum fetch interval; build() gives the settings.
 */
public final class FirebaseRemoteConfigSettings {
    private final long minimumFetchInterval;

    private FirebaseRemoteConfigSettings(Builder builder) {
        this.minimumFetchInterval = builder.minimumFetchInterval;
    }

    public long getMinimumFetchIntervalInSeconds() {
        return minimumFetchInterval;
    }

    public static class Builder {
        private long minimumFetchInterval = 43200L;

        /**
         * Accepts negative values, which Firebase rejects with IllegalArgumentException.
         */
        public Builder setMinimumFetchIntervalInSeconds(long duration) {
            this.minimumFetchInterval = duration;
            return this;
        }

        public long getMinimumFetchIntervalInSeconds() {
            return minimumFetchInterval;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
