package scrollbar;

import android.animation.ValueAnimator;

/** Stand-in for RecyclerView's FastScroller hide state (obfuscated name scrollbar.ScrollbarController): animation state and its animator. */
public class ScrollbarController {
    public int animationState;
    public final ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
}
