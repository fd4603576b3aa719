package holder;

/**
 * androidx core-splashscreen's SplashScreenViewProvider as the splash fade's end listener sees it
 * (obfuscated name holder.AdHolder): ad = its view holder, whose onAnimationFinished() removes the
 * splash view.
 */
public class AdHolder {
    public final Object ad;

    public AdHolder(Object ad) {
        this.ad = ad;
    }
}
