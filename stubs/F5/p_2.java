package F5;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for Play Core's service connection (obfuscated name F5.p_2): a() = its handler (main looper). */
public class p_2 {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Handler a() {
        return handler;
    }
}
