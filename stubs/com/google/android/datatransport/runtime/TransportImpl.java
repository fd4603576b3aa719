package com.google.android.datatransport.runtime;

/** Stand-in for Firebase datatransport's TransportImpl: its transport context. */
public class TransportImpl {
    private final TransportContext transportContext;

    public TransportImpl(TransportContext transportContext) {
        this.transportContext = transportContext;
    }

    public TransportContext getTransportContext() {
        return transportContext;
    }
}
