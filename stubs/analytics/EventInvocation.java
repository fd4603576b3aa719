package analytics;

/** Stand-in for an ExoPlayer analytics event (obfuscated name analytics.EventInvocation): time, value and which callback it is for. */
public class EventInvocation extends EventCallback {
    public EventInvocation(EventTime eventTime, Object value, int kind) {
        super(eventTime, value, kind);
    }
}
