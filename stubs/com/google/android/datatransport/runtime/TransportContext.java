package com.google.android.datatransport.runtime;

import com.google.android.datatransport.Priority;

/** Stand-in for Firebase datatransport's TransportContext: backend and priority. */
public class TransportContext {
    private final String backendName;
    private final Priority priority;

    public TransportContext(String backendName, Priority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    public String getBackendName() {
        return backendName;
    }

    public Priority getPriority() {
        return priority;
    }

    /**
     * Copies only backend and priority; the library's withPriority also keeps the extras.
     */
    public TransportContext withPriority(Priority priority) {
        return new TransportContext(backendName, priority);
    }
}
