package splashscreen;

import androidx.core.splashscreen.SplashScreenViewProvider;

import com.google.android.gms.internal.measurement.J1_2;

/**
 * androidx core-splashscreen's SplashScreenViewProvider as the splash exit animation sees it
 * (obfuscated name splashscreen.AdHolder): impl = its view holder (J1_2: k() = the splash view,
 * onAnimationFinished() = remove()).
 */
public class AdHolder extends holder.AdHolder {
    public final J1_2 impl;

    public AdHolder(SplashScreenViewProvider provider) {
        this(new J1_2(provider));
    }

    private AdHolder(J1_2 impl) {
        super(impl);
        this.impl = impl;
    }
}
