package f4;

import android.util.Log;

/** Stand-in for the mobile-ads SDK's client logger (obfuscated name f4.g_2): writes to logcat under the tag "Ads". */
public final class g_2 {
    private static final String TAG = "Ads";

    private g_2() {
    }

    /** debug */
    public static void b(String message) {
        Log.d(TAG, message);
    }

    /** error with a cause */
    public static void e(String message, Throwable cause) {
        Log.e(TAG, message, cause);
    }

    /** error */
    public static void g(String message) {
        Log.e(TAG, message);
    }

    /** warning with a cause */
    public static void h(String message, Throwable cause) {
        Log.w(TAG, message, cause);
    }
}
