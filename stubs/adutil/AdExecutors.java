package adutil;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for the mobile-ads SDK's executors: initialization and background run on daemon threads. */
public final class AdExecutors {
    /** used for SDK initialisation */
    public static final Executor initialization = daemonExecutor("ads-init");
    /** used for ad loads */
    public static final Executor background = daemonExecutor("ads-load");

    private AdExecutors() {
    }

    private static ExecutorService daemonExecutor(final String name) {
        return Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        });
    }
}
