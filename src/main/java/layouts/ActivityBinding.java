package layouts;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of an ad-loading overlay (id loadingAdLayout): root is the overlay,
 * shown while an interstitial ad is on its way.
 */
public final class ActivityBinding {
    public final ConstraintLayout root;

    private ActivityBinding(ConstraintLayout root) {
        this.root = root;
    }

    public static ActivityBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new ActivityBinding((ConstraintLayout) view);
    }
}
