package adutil;

/** Stand-in for the mobile-ads SDK's client logger under a readable name (same thing as f4.g_2). */
public final class ErrorLog {
    private ErrorLog() {
    }

    public static void warn(String message, Throwable cause) {
        f4.g_2.h(message, cause);
    }

    public static void error(String message, Throwable cause) {
        f4.g_2.e(message, cause);
    }
}
