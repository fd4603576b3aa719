package adclient;

/** Stand-in for the mobile-ads SDK's client singleton under a readable name (b4.r_2): instance.flags = r_2.d.c. */
public final class AdsSettings {
    public static final AdsSettings instance = new AdsSettings();

    public final b4.r_2.Flags flags = b4.r_2.d.c;

    private AdsSettings() {
    }
}
