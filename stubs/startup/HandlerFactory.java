package startup;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for ProfileInstallerInitializer.Handler28Impl (obfuscated name startup.HandlerFactory): createAsync = Handler.createAsync. */
public final class HandlerFactory {
    private HandlerFactory() {
    }

    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
