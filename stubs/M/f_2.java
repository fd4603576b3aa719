package M;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

/** AndroidX under an obfuscated name: ContextCompat (a = checkSelfPermission, d = startForegroundService). */
public final class f_2 {
    private f_2() {
    }

    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static void d(Context context, Intent intent) {
        ContextCompat.startForegroundService(context, intent);
    }
}
