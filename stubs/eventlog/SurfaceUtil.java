package eventlog;

/** Stand-in for the billing library's log-event builder (obfuscated name eventlog.SurfaceUtil): the event as text. */
public final class SurfaceUtil {
    private SurfaceUtil() {
    }

    public static Object buildLogEvent(int reason, int type, Object result) {
        return "BillingLogEvent(reason=" + reason + ", type=" + type + ", result=" + result + ")";
    }
}
