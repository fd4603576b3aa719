package M4;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for the consent SDK's form loader (obfuscated name M4.l_2): b = its executor,
 * c = the form being shown, d = the form available to show (both empty: no form is needed).
 */
public class l_2 {
    public final Executor b;
    public final AtomicReference<com.google.android.ump.ConsentForm> c = new AtomicReference<>();
    public final AtomicReference<com.google.android.ump.ConsentForm> d = new AtomicReference<>();

    public l_2(Executor executor) {
        this.b = executor;
    }
}
