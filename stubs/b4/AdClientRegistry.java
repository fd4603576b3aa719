package b4;

/** Stand-in for the mobile-ads SDK's client singleton under a readable name (b4.r_2): instance.flags = r_2.d.c. */
public final class AdClientRegistry {
    public static final AdClientRegistry instance = new AdClientRegistry();

    public final r_2.Flags flags = r_2.d.c;

    private AdClientRegistry() {
    }
}
