package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of layout_ad_overlay, the screen-covering overlay included in the screens that show interstitials. */
public final class ActivityBinding {
    public final ConstraintLayout root;

    private ActivityBinding(ConstraintLayout root) {
        this.root = root;
    }

    public static ActivityBinding bind(View view) {
        return new ActivityBinding((ConstraintLayout) view);
    }
}
