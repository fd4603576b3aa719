package launch;

import androidx.core.splashscreen.SplashScreenViewProvider;

import androidx.core.splashscreen.SplashScreen;

/**
 * Stand-in for core-splashscreen's exit hand-over step (obfuscated name launch.AdHolder): owner =
 * the splash view's holder (J1_2, k() = the view), the provider and the exit listener it goes to.
 */
public class AdHolder {
    public final Object owner;
    public final SplashScreenViewProvider provider;
    public final SplashScreen.OnExitAnimationListener listener;

    public AdHolder(Object owner, SplashScreenViewProvider provider, SplashScreen.OnExitAnimationListener listener) {
        this.owner = owner;
        this.provider = provider;
        this.listener = listener;
    }
}
