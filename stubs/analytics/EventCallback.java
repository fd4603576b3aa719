package analytics;

/** Stand-in for an ExoPlayer analytics event (obfuscated name analytics.EventCallback): time, value and which callback it is for. */
public class EventCallback {
    public final EventTime eventTime;
    public final Object value;
    public final int kind;

    public EventCallback(EventTime eventTime, Object value, int kind) {
        this.eventTime = eventTime;
        this.value = value;
        this.kind = kind;
    }
}
