package ads;

/** Stand-in for the mobile-ads SDK's AdListener under readable member names (V3.a_2 with c -> onAdFailedToLoad, h -> onAdLoaded). */
public abstract class AdEventListener extends V3.a_2 {
    public void onAdFailedToLoad(AdLoadError error) {
    }

    public void onAdLoaded() {
    }

    @Override
    public final void c(V3.i_2 error) {
        onAdFailedToLoad(error instanceof AdLoadError ? (AdLoadError) error : new AdLoadError(error.a));
    }

    @Override
    public final void h() {
        onAdLoaded();
    }
}
