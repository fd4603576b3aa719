package transportruntime;

/** Stand-in for Firebase datatransport's TransportImpl (obfuscated name transportruntime.TransportImpl): its transport context. */
public class TransportImpl {
    public final SendContext transportContext;

    public TransportImpl(SendContext transportContext) {
        this.transportContext = transportContext;
    }
}
