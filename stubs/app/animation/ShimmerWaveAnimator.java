package app.animation;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for the skeleton-loading library's shimmer animator (obfuscated name
 * app.animation.ShimmerWaveAnimator): a WaveAnimator whose start and stop steps (AnimationStep)
 * are posted to the main thread's handler; draw() asks the view to redraw.
 */
public class ShimmerWaveAnimator extends WaveAnimator {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ShimmerWaveAnimator(View view) {
        super(view);
    }

    @Override
    public void draw() {
        getTargetView().invalidate();
    }
}
