package V3;

import android.content.Context;

import adstub.FailedInterstitialLoader;

/**
 * Stand-in for the mobile-ads SDK's AdLoader, as built by V3.b_2 and its readable-named subclasses. The context is
 * a / context; the loader delegate is b / delegate / loader (the names differ between callers). Loads always fail.
 */
public class NativeAdLoader {
    public final Context a;
    public final Context context;
    public final FailedInterstitialLoader b;
    public final FailedInterstitialLoader delegate;
    public final FailedInterstitialLoader loader;

    public NativeAdLoader(Context context, FailedInterstitialLoader loader) {
        this.a = context;
        this.context = context;
        this.b = loader;
        this.delegate = loader;
        this.loader = loader;
    }
}
