package i0;

/** Stand-in for AndroidX DataStore's Final state (obfuscated name i0.k_2): a = the failure that closed the store. */
public class k_2 extends H_2 {
    public final Throwable a;

    public k_2(Throwable a) {
        this.a = a;
    }
}
