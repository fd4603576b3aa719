package realtime;

import java.util.Date;
import java.util.concurrent.Executor;

/**
 * Stand-in for Firebase remote config's ConfigRealtimeHttpClient (obfuscated name
 * realtime.RealtimeConnection): the app listens for no realtime updates, so it never can connect.
 */
public class RealtimeConnection {
    public final Metadata metadata = new Metadata();
    public final Object clock = new Object();
    public Object installations;
    public Executor executor = Runnable::run;
    public int retries;

    public boolean canConnect() {
        return false;
    }

    public void retryAfterBackoff() {
        retries++;
    }

    /** The stored backoff metadata. */
    public static class Metadata {
        public BackoffState getBackoffState() {
            return new BackoffState(new Date(0L));
        }
    }
}
