package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of layout_ad_overlay, the screen-covering overlay included in the screens that show interstitials. */
public final class AdOverlayBinding {
    public final ConstraintLayout root;

    private AdOverlayBinding(ConstraintLayout root) {
        this.root = root;
    }

    public static AdOverlayBinding bind(View view) {
        return new AdOverlayBinding((ConstraintLayout) view);
    }
}
