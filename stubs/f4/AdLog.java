package f4;

/** Stand-in for the mobile-ads SDK's client logger under a readable name (same thing as f4.g_2). */
public final class AdLog {
    private AdLog() {
    }

    public static void warn(String message, Throwable cause) {
        g_2.h(message, cause);
    }

    public static void error(String message, Throwable cause) {
        g_2.e(message, cause);
    }
}
