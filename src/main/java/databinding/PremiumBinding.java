package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of the premium screen (layout activity_premium); PremiumActivity fills it in
 * onCreate.
 */
public final class PremiumBinding {
    /** Ad-loading overlay shown while leaving the screen. */
    public LinearLayout premiumAdLoading;
    public ImageView premiumCross;
    public ImageView premiumCrossRight;
    /** The plan's price text. */
    public TextView premiumProtect;
    /** Purchase button. */
    public MaterialButton premiumStart;
    public TextView premiumTerms;
}
