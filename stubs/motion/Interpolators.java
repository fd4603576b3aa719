package motion;

import android.animation.TimeInterpolator;

import com.google.android.material.animation.AnimationUtils;

/** Stand-in for Material's AnimationUtils interpolators (obfuscated name motion.Interpolators): DEFAULT = LINEAR_INTERPOLATOR. */
public final class Interpolators {
    public static final TimeInterpolator DEFAULT = AnimationUtils.LINEAR_INTERPOLATOR;

    private Interpolators() {
    }
}
