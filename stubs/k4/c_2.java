package k4;

/** Stand-in for the mobile-ads SDK's NativeAd (obfuscated name k4.c_2): a = destroy. Never created: native loads always fail. */
public abstract class c_2 extends com.google.android.gms.ads.nativead.NativeAd {
    /** destroy */
    public abstract void a();
}
