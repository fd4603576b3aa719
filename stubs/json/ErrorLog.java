/** Stand-in for a library's error logger (obfuscated json.ErrorLog): error goes to android.util.Log. */
package json;

import android.util.Log;

public final class ErrorLog {
    private ErrorLog() {
    }

    public static void error(String message, Throwable error) {
        Log.e("ErrorLog", message, error);
    }
}
