package b4;

/** Stand-in for the mobile-ads SDK's request-configuration parcel (obfuscated name b4.O0_2): a = the configuration it carries to the settings service. */
public final class O0_2 {
    public final com.google.android.gms.ads.RequestConfiguration a;

    public O0_2(com.google.android.gms.ads.RequestConfiguration configuration) {
        this.a = configuration;
    }
}
