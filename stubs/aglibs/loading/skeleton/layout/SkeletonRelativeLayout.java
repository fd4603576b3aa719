package aglibs.loading.skeleton.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.animation.ShimmerWaveAnimator;

/**
 * Stand-in for the skeleton-loading library's SkeletonRelativeLayout (a library no registry serves):
 * a plain RelativeLayout; a_4 = its shimmer animator (started and stopped by posted steps).
 */
public class SkeletonRelativeLayout extends RelativeLayout {
    public final ShimmerWaveAnimator a_4 = new ShimmerWaveAnimator(this);

    public SkeletonRelativeLayout(Context context) {
        super(context);
    }

    public SkeletonRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SkeletonRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
