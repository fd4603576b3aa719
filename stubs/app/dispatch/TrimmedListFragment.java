package app.dispatch;

import com.google.android.gms.internal.measurement.J1_2;

/**
 * Stand-in for the billing library's service connection (obfuscated name
 * app.dispatch.TrimmedListFragment; not the app's price runnable of the same simple name): its
 * client and the listener the result goes to.
 */
public class TrimmedListFragment {
    public final Client client = new Client();
    public Object deliveredResult;

    public void deliverResult(Object result) {
        deliveredResult = result;
    }

    /** The billing client: connection state, bound service and logger. */
    public static class Client {
        public int state;
        public Object service;
        public final J1_2 logger = new J1_2();
    }
}
