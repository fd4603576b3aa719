package app.transport.ipc;

import android.os.Build;

public abstract class PendingIntentFlags {
    
    public static final int pendingIntentFlags;

    // PendingIntent.FLAG_MUTABLE on Android 12 and on its single-letter previews
    static {
        int i = Build.VERSION.SDK_INT;
        // Stays 0 before Android 12, where the flag does not exist.
        int i2 = 0;
        if (i >= 31) {
            i2 = 33554432;
        } else if (i >= 30 && Build.VERSION.CODENAME.length() == 1 && Build.VERSION.CODENAME.charAt(0) >= 'S' && Build.VERSION.CODENAME.charAt(0) <= 'Z') {
            i2 = 33554432;
        }
        pendingIntentFlags = i2;
    }

}
