package app.ui.listeners;

import android.animation.Animator;

import androidx.core.splashscreen.SplashScreenViewProvider;

/**
 * Only the end of the animation triggers work. Start, repeat and cancel do nothing here.
 */
public final class AnimatorEndListener implements Animator.AnimatorListener {
    public final SplashScreenViewProvider target;

    public AnimatorEndListener(SplashScreenViewProvider target) {
        this.target = target;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {

    }

    /**
     * Animator also calls this after a cancel, so the splash view is removed in both cases.
     */
    @Override
    public final void onAnimationEnd(Animator animation) {
        target.remove();
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {

    }

    @Override
    public final void onAnimationStart(Animator animation) {

    }
}
