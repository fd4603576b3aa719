package aglibs.loading.skeleton.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.animation.ShimmerWaveAnimator;
import app.dispatch.DispatchRunnable;

/**
 * Stand-in for the skeleton-loading library's SkeletonRelativeLayout (a library no registry serves):
 * a plain RelativeLayout; a_4 = its shimmer animator, started when the view is attached and stopped when it
 * is detached, by the app's DispatchRunnable steps 25 and 28.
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

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(new DispatchRunnable(25, a_4));
    }

    @Override
    protected void onDetachedFromWindow() {
        new DispatchRunnable(28, this).run();
        super.onDetachedFromWindow();
    }
}
