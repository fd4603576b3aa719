package com.google.android.gms.internal.measurement;

/**
 * The splash view holder as the fade's end listener sees it (obfuscated name AnimationTarget):
 * onAnimationFinished() takes the splash view away (SplashScreenViewProvider.remove()).
 */
public interface AnimationTarget {
    void onAnimationFinished();
}
