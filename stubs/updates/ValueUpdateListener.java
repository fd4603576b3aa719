package updates;

import android.animation.ValueAnimator;

import card.MaterialCardViewHelper;

/**
 * Stand-in for Material's animator update lambdas (obfuscated name updates.ValueUpdateListener):
 * kind 2 = the card's checked-icon fade: the animated value becomes the checked progress and the
 * icon's alpha (0 to 255).
 */
public class ValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public ValueUpdateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (kind == 2) {
            MaterialCardViewHelper helper = (MaterialCardViewHelper) target;
            float progress = (Float) animation.getAnimatedValue();
            helper.checkedIcon.setAlpha((int) (255.0f * progress));
            helper.checkedProgress = progress;
        }
    }
}
