package splash;

import androidx.core.splashscreen.SplashScreen;

/**
 * androidx core-splashscreen's SplashScreen.KeepOnScreenCondition (obfuscated name
 * splash.KeepCondition): shouldKeep() = shouldKeepOnScreen(), asked before each frame.
 */
public interface KeepCondition extends SplashScreen.KeepOnScreenCondition {
    boolean shouldKeep();

    @Override
    default boolean shouldKeepOnScreen() {
        return shouldKeep();
    }
}
