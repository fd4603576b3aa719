package app.config;

/** Stand-in for Crashlytics' CurrentTimeProvider, the clock a settings record's expiry is computed from; nothing here reads it. */
public interface CurrentTimeProvider {
}
