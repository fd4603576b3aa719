package databinding;

import android.widget.ImageView;

/** View binding of the floating button settings screen (activity_floating_button_settings). */
public final class FloatingButtonSettingsBinding {
    public ImageView backButton;
    /** The ad-loading overlay. */
    public AdOverlayBinding adLayout;
}
