package f4;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for the mobile-ads SDK's executors (obfuscated name f4.b_2): a and b are background executors on daemon threads. */
public final class b_2 {
    /** background executor used for SDK initialisation */
    public static final Executor a = daemonExecutor("ads-init");
    /** background executor used for ad loads */
    public static final Executor b = daemonExecutor("ads-load");

    private b_2() {
    }

    private static ExecutorService daemonExecutor(final String name) {
        return Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        });
    }
}
