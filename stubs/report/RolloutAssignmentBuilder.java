package config;

import report.RolloutVariant;

/**
 * Stand-in for Crashlytics' RolloutAssignment builder (obfuscated name config.AppPreferences; not the
 * app's preference class): the fields read from JSON; build() checks the required ones.
 */
public class AppPreferences {
    public String parameterKey;
    public long templateVersion;
    public RolloutVariant rolloutVariant;
    public String parameterValue;

    public AppPreferences(int capacity, boolean unused) {
    }

    public Object build() {
        String missing = "";
        if (rolloutVariant == null) {
            missing = " rolloutVariant";
        }
        if (parameterKey == null) {
            missing = missing.concat(" parameterKey");
        }
        if (parameterValue == null) {
            missing = missing.concat(" parameterValue");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return this;
    }
}
