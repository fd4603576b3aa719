/*
 * Passes the end of an animation to the ad held by the given AdHolder, cast to AnimationTarget;
 * cancel, repeat and start events do nothing.
 */
package app.ui.listeners;

import android.animation.Animator;

import com.google.android.gms.internal.measurement.AnimationTarget;
import holder.AdHolder;

public final class AnimatorEndListener implements Animator.AnimatorListener {
    public final AdHolder target;

    public AnimatorEndListener(AdHolder target) {
        this.target = target;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {

    }

    /**
     * Android's Animator also calls onAnimationEnd after onAnimationCancel, so a cancelled
     * animation still notifies the ad.
     */
    @Override
    public final void onAnimationEnd(Animator animation) {
        ((AnimationTarget) target.ad).onAnimationFinished();
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {

    }

    @Override
    public final void onAnimationStart(Animator animation) {

    }
}
