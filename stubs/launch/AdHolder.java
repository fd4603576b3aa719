package launch;

import androidx.core.splashscreen.SplashScreenViewProvider;

import splash.FinalListener;

/**
 * Stand-in for core-splashscreen's exit hand-over step (obfuscated name launch.AdHolder): owner =
 * the splash view's holder (J1_2, k() = the view), the provider and the exit listener it goes to.
 */
public class AdHolder {
    public final Object owner;
    public final SplashScreenViewProvider provider;
    public final FinalListener listener;

    public AdHolder(Object owner, SplashScreenViewProvider provider, FinalListener listener) {
        this.owner = owner;
        this.provider = provider;
        this.listener = listener;
    }
}
