package M4;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the consent SDK's main-thread utility (obfuscated name M4.D_2): a = main handler, a() = main-thread check. */
public final class D_2 {
    public static final Handler a = new Handler(Looper.getMainLooper());

    private D_2() {
    }

    /** Throws unless called on the main thread. */
    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be called from the main thread.");
        }
    }
}
