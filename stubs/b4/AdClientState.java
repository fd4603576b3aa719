package b4;

/** Stand-in for the mobile-ads SDK's client singleton under a readable name (b4.r_2): instance.flags = r_2.d.c. */
public final class AdClientState {
    public static final AdClientState instance = new AdClientState();

    public final r_2.Flags flags = r_2.d.c;

    private AdClientState() {
    }
}
