package jsonlog;

/** Stand-in for the mobile-ads SDK's network JSON log: lock guards its writers. */
public final class JsonLog {
    public static final Object lock = new Object();

    private JsonLog() {
    }
}
