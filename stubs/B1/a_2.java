package B1;

/** Stand-in for the billing library's log-entry builder (obfuscated name B1.a_2). */
public final class a_2 {
    private a_2() {
    }

    /** A billing log entry: error type, operation type and the result. */
    public static String q(int errorType, int operationType, A1.f_2 result) {
        return "billing error " + errorType + " in operation " + operationType + ": " + result;
    }
}
