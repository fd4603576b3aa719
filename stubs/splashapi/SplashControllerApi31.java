package splashapi;

import android.app.Activity;

import splash.SplashController;

/**
 * The API 31+ implementation of androidx core-splashscreen's SplashScreen (obfuscated name
 * splashapi.SplashControllerApi31). androidx picks its platform path itself, so this is the same
 * adapter as SplashController.
 */
public class SplashControllerApi31 extends SplashController {
    public SplashControllerApi31(Activity activity) {
        super(activity);
    }
}
