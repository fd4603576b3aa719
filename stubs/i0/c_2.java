package i0;

/** Stand-in for AndroidX DataStore's Data state (obfuscated name i0.c_2): a = the value. */
public class c_2 extends H_2 {
    public final Object a;

    public c_2(Object a) {
        this.a = a;
    }
}
