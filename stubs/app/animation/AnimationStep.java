package app.animation;

/**
 * Stand-in for the skeleton-loading library's posted shimmer step (obfuscated name
 * app.animation.AnimationStep): step 0 starts the sweep, step 1 stops it and redraws the view.
 */
public class AnimationStep implements Runnable {
    public final ShimmerWaveAnimator animator;
    public final int step;

    public AnimationStep(ShimmerWaveAnimator animator, int step) {
        this.animator = animator;
        this.step = step;
    }

    @Override
    public void run() {
        if (step == 0) {
            animator.setRunning(true);
            animator.getAnimator().start();
        } else {
            animator.setRunning(false);
            animator.getAnimator().cancel();
            animator.getTargetView().invalidate();
        }
    }
}
