package f4;

import java.util.concurrent.Executor;

/** Stand-in for the mobile-ads SDK's executors under a readable name: background = f4.b_2.b. */
public final class AdExecutors {
    public static final Executor background = b_2.b;

    private AdExecutors() {
    }
}
