package transportruntime;

import transportapi.Priority;

/** Stand-in for Firebase datatransport's TransportContext (obfuscated name transportruntime.SendContext): backend and priority. */
public class SendContext {
    public final String backendName;
    public final Priority priority;

    public SendContext(String backendName, Priority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    public SendContext withPriority(Priority priority) {
        return new SendContext(backendName, priority);
    }
}
