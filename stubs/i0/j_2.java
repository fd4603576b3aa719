package i0;

/** Stand-in for AndroidX DataStore's ReadException state (obfuscated name i0.j_2): a = the read failure. */
public class j_2 extends H_2 {
    public final Throwable a;

    public j_2(Throwable a) {
        this.a = a;
    }
}
