/** Stand-in for Lottie's LottieAnimationView (no Lottie in the build): m = cacheComposition, read by the raw-resource loader (TaskCallable's default kind). No screen of the app creates one. */
package com.airbnb.lottie;

import android.content.Context;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    public boolean m = true;

    public LottieAnimationView(Context context) {
        super(context);
    }
}
