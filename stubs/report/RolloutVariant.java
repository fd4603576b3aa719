package report;

/** Stand-in for Crashlytics' RolloutAssignment.RolloutVariant (obfuscated name report.RolloutVariant). */
public class RolloutVariant {
    public final String rolloutId;
    public final String variantId;

    public RolloutVariant(String rolloutId, String variantId) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
    }
}
