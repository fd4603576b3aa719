package splash;

import androidx.core.splashscreen.SplashScreen;

/**
 * androidx core-splashscreen's SplashScreen.OnExitAnimationListener (obfuscated name
 * splash.FinalListener): onSplashScreenExit(provider) when the splash may leave. complete(step) is
 * the library's own hand-over of the provider to the listener after bringing its view to front.
 */
public interface FinalListener extends SplashScreen.OnExitAnimationListener {
    static void complete(launch.AdHolder step) {
        step.listener.onSplashScreenExit(step.provider);
    }
}
