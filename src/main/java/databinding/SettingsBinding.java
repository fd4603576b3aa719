/*
 * Holds the settings screen's views, which are handed in already found, and adds no behaviour of
 * its own. By name, the four value rows each pair a clickable LinearLayout with a TextView for the
 * current choice: buttonAudioSource with audioSourceText, qualityRow with qualityText,
 * resolutionRow with resolutionText, and startTimerRow with startTimerText. The other items are
 * text buttons, three switches, a version label, four dividers and a nested binding for the ad
 * overlay. All fields are final, so the set is fixed once built.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import databinding.AdOverlayBinding;

/**
 * View binding of the settings screen (layout activity_settings); SettingsActivity looks the views
 * up and passes them in this order.
 */
public final class SettingsBinding {
    public final ConstraintLayout root;
    /** Header home icon. */
    public final ImageView homeButton;
    /** Header premium icon (shown when not premium). */
    public final ImageView secondIconButton;
    /**
     * Audio-source row; the source currently chosen is shown in audioSourceText.
     */
    public final LinearLayout buttonAudioSource;
    /** Floating button settings. */
    public final TextView floatingButtonSettingsButton;
    /** Language. */
    public final TextView languageButton;
    /** More apps. */
    public final TextView moreAppsButton;
    /** Privacy policy. */
    public final TextView privacyPolicyButton;
    /** Rate us. */
    public final TextView rateUsButton;
    /** Quality row. */
    public final LinearLayout qualityRow;
    /** Resolution row. */
    public final LinearLayout resolutionRow;
    /** Share app. */
    public final TextView shareAppButton;
    /** Start timer row. */
    public final LinearLayout startTimerRow;
    public final ImageView backButton;
    /** The ad-loading overlay. */
    public final AdOverlayBinding adLayout;
    /** Manage subscription (shown when premium). */
    public final TextView extraTextButton;
    /**
     * Value labels for the four rows. They are declared apart from their rows but follow the same
     * order.
     */
    public final TextView audioSourceText;
    public final TextView qualityText;
    public final TextView resolutionText;
    public final TextView startTimerText;
    /**
     * The three switches sit together in the argument list, and swapping any two of them compiles
     * silently.
     */
    public final SwitchMaterial recordAudioSwitch;
    public final SwitchMaterial shakeToStopSwitch;
    public final SwitchMaterial hideRecordResultSwitch;
    /**
     * Plain TextViews used as buttons, like the other text entries.
     */
    public final TextView privacyOptionsButton;
    public final TextView versionText;
    /**
     * The four dividers are plain Views, told apart only by their position in the argument list.
     */
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;

    /**
     * All twenty-nine arguments are bound by position, in the order the screen passes them. The
     * runs of the same type make a misordered call compile anyway: five TextViews from
     * floatingButtonSettingsButton to rateUsButton, five more from extraTextButton to
     * startTimerText, three switches and four dividers. Reordering or inserting a parameter means
     * changing the caller to match.
     */
    public SettingsBinding(ConstraintLayout root, ImageView homeButton, ImageView secondIconButton,
            LinearLayout buttonAudioSource, TextView floatingButtonSettingsButton, TextView languageButton,
            TextView moreAppsButton, TextView privacyPolicyButton, TextView rateUsButton,
            LinearLayout qualityRow, LinearLayout resolutionRow, TextView shareAppButton,
            LinearLayout startTimerRow, ImageView backButton, AdOverlayBinding adLayout,
            TextView extraTextButton, TextView audioSourceText, TextView qualityText,
            TextView resolutionText, TextView startTimerText, SwitchMaterial recordAudioSwitch,
            SwitchMaterial shakeToStopSwitch, SwitchMaterial hideRecordResultSwitch,
            TextView privacyOptionsButton, TextView versionText, View divider1, View divider2,
            View divider3, View divider4) {
        this.root = root;
        this.homeButton = homeButton;
        this.secondIconButton = secondIconButton;
        this.buttonAudioSource = buttonAudioSource;
        this.floatingButtonSettingsButton = floatingButtonSettingsButton;
        this.languageButton = languageButton;
        this.moreAppsButton = moreAppsButton;
        this.privacyPolicyButton = privacyPolicyButton;
        this.rateUsButton = rateUsButton;
        this.qualityRow = qualityRow;
        this.resolutionRow = resolutionRow;
        this.shareAppButton = shareAppButton;
        this.startTimerRow = startTimerRow;
        this.backButton = backButton;
        // A nested binding rather than a view; the overlay is adLayout.root.
        this.adLayout = adLayout;
        this.extraTextButton = extraTextButton;
        this.audioSourceText = audioSourceText;
        this.qualityText = qualityText;
        this.resolutionText = resolutionText;
        this.startTimerText = startTimerText;
        this.recordAudioSwitch = recordAudioSwitch;
        this.shakeToStopSwitch = shakeToStopSwitch;
        this.hideRecordResultSwitch = hideRecordResultSwitch;
        this.privacyOptionsButton = privacyOptionsButton;
        // The version label is kept with the other views, though it is not one of the buttons.
        this.versionText = versionText;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
    }
}
