package adserrors;

/** Stand-in for the mobile-ads SDK's LoadAdError under a readable name (V3.i_2); interstitial and app-open loads fail with it. */
public class LoadAdError extends V3.i_2 {
    public LoadAdError(int code) {
        super(code);
    }
}
