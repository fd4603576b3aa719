package consent;

/** Stand-in for the consent SDK's internal trace call: log() records nothing. */
public final class ConsentLogger {
    private ConsentLogger() {
    }

    public static void log() {
    }
}
