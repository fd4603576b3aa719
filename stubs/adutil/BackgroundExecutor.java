package adutil;

import java.util.concurrent.Executor;

/** Stand-in for the mobile-ads SDK's ad-load executor under a readable name: executor = f4.b_2.b. */
public final class BackgroundExecutor {
    public static final Executor executor = f4.b_2.b;

    private BackgroundExecutor() {
    }
}
