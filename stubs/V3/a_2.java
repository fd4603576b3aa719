package V3;

/** Stand-in for the mobile-ads SDK's AdListener (obfuscated name V3.a_2): c = onAdFailedToLoad, h = onAdLoaded, d0 = onAdClicked; all do nothing by default. */
public abstract class a_2 {
    /** onAdFailedToLoad */
    public void c(i_2 error) {
    }

    /** onAdLoaded */
    public void h() {
    }

    /** onAdClicked */
    public void d0() {
    }
}
