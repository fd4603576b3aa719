package sender;

import com.google.android.datatransport.runtime.TransportImpl;

/** Stand-in for Firebase datatransport's ForcedSender (obfuscated name sender.ForcedSender): the transport to send at once. */
public class ForcedSender {
    public final TransportImpl transport;

    public ForcedSender(TransportImpl transport) {
        this.transport = transport;
    }
}
