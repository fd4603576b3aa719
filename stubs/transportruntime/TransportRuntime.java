package transportruntime;

/** Stand-in for Firebase datatransport's TransportRuntime (obfuscated name transportruntime.TransportRuntime): its uploader sends nothing. */
public class TransportRuntime {
    private static final TransportRuntime INSTANCE = new TransportRuntime();
    public final Uploader uploader = new Uploader();

    public static TransportRuntime getInstance() {
        return INSTANCE;
    }

    /** The uploader: upload(context, attempt) does nothing here (no network). */
    public static class Uploader {
        public void upload(SendContext context, int attemptNumber) {
        }
    }
}
