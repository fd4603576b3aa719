/*
 * Computes once, when the class loads, the PendingIntent flag value for this device: FLAG_MUTABLE
 * where the check passes, otherwise zero.
 */
package app.transport.ipc;

import android.app.PendingIntent;
import android.os.Build;

public abstract class PendingIntentFlags {
    
    public static final int pendingIntentFlags;

    // PendingIntent.FLAG_MUTABLE on Android 12 and on its single-letter previews
    static {
        int sdkInt = Build.VERSION.SDK_INT;
        int flags = 0;
        if (sdkInt >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_MUTABLE;
        } else if (sdkInt >= Build.VERSION_CODES.R && Build.VERSION.CODENAME.length() == 1 && Build.VERSION.CODENAME.charAt(0) >= 'S' && Build.VERSION.CODENAME.charAt(0) <= 'Z') {
            flags = PendingIntent.FLAG_MUTABLE;
        }
        pendingIntentFlags = flags;
    }

}
