package splash;

import android.app.Activity;

import androidx.core.splashscreen.SplashScreen;

/**
 * Adapter onto androidx core-splashscreen's SplashScreen (obfuscated name splash.SplashController):
 * install() = SplashScreen.installSplashScreen(activity), before the activity's super.onCreate;
 * setKeepCondition = setKeepOnScreenCondition, setExitListener = setOnExitAnimationListener.
 */
public class SplashController {
    public final Activity activity;
    public SplashScreen splashScreen;

    public SplashController(Activity activity) {
        this.activity = activity;
    }

    public void install() {
        splashScreen = SplashScreen.installSplashScreen(activity);
    }

    public void setKeepCondition(KeepCondition condition) {
        splashScreen.setKeepOnScreenCondition(condition);
    }

    public void setExitListener(FinalListener listener) {
        splashScreen.setOnExitAnimationListener(listener);
    }
}
