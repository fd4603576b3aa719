package report;

/**
 * Stand-in for Crashlytics' RolloutAssignment builder (internal there): the fields read from JSON;
 * build() checks the required ones.
 */
public class RolloutAssignmentBuilder {
    public String parameterKey;
    public long templateVersion;
    public RolloutVariant rolloutVariant;
    public String parameterValue;

    public RolloutAssignmentBuilder(int capacity, boolean unused) {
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
