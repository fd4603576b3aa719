package J6;

/** Stand-in for Firebase's generated rollout-assignment encoder (obfuscated name J6.a_2): a = its instance. */
public final class a_2 {
    public static final a_2 a = new a_2();

    private a_2() {
    }
}
