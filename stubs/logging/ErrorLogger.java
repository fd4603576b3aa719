package logging;

import android.util.Log;

/** Stand-in for a library's warning logger (obfuscated name logging.ErrorLogger): warn(message, cause) to android.util.Log. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void warn(String message, Throwable cause) {
        Log.w("ErrorLogger", message, cause);
    }
}
