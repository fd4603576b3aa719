package checks;

/** Stand-in for Play services' Preconditions (obfuscated name checks.Checks): checkNotNull. */
public final class Checks {
    private Checks() {
    }

    public static Object checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
