package com.google.firebase.datatransport;

/**
 * Stand-in for Firebase's TransportRegistrar component factories (a, b, c: the TransportFactory
 * for each backend). Nothing is ever sent: each gives the same inert factory.
 */
public final class TransportRegistrar {
    /** An inert transport factory. */
    public static final Object FACTORY = new Object() {
        @Override
        public String toString() {
            return "TransportFactory(stand-in, sends nothing)";
        }
    };

    private TransportRegistrar() {
    }

    public static Object a(Object container) {
        return FACTORY;
    }

    public static Object b(Object container) {
        return FACTORY;
    }

    public static Object c(Object container) {
        return FACTORY;
    }
}
