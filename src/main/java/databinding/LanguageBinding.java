/*
 * Holds the language screen's views, which are handed in already found, so it has no lookup logic
 * of its own. The ad area comes in two sizes, small and large. Each size has its own container
 * layout, native TemplateView and skeleton placeholder.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import aglibs.loading.skeleton.layout.SkeletonRelativeLayout;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.button.MaterialButton;

/** View binding of the language screen (activity_select_language). */
public final class LanguageBinding {
    /**
     * Container for the small native ad; largeAdLayout is its large counterpart.
     */
    public final ConstraintLayout smallAdLayout;
    public final TemplateView nativeTemplate;
    public final ConstraintLayout root;
    public final ConstraintLayout nativeAdContainer;
    public final MaterialButton applyButton;
    public final ImageView backButton;
    public final TemplateView nativeTemplateLarge;
    /** The ad-loading overlay. */
    public final AdOverlayBinding adLayout;
    public final ConstraintLayout largeAdLayout;
    /**
     * Placeholder for the small ad; skeletonLayoutLarge is the one for the large ad.
     */
    public final SkeletonRelativeLayout skeletonLayout;
    public final SkeletonRelativeLayout skeletonLayoutLarge;
    public final View divider;

    /**
     * Arguments are bound by position, and that order differs from the field order. Several
     * arguments share a type: root, smallAdLayout, nativeAdContainer and largeAdLayout are all
     * ConstraintLayout, and there are two TemplateViews and two skeletons. Swapping any such pair
     * still compiles and binds the wrong view.
     */
    public LanguageBinding(ConstraintLayout root, ConstraintLayout smallAdLayout, MaterialButton applyButton,
              ConstraintLayout nativeAdContainer, TemplateView nativeTemplate, ImageView backButton,
              TemplateView nativeTemplateLarge, AdOverlayBinding adLayout, ConstraintLayout largeAdLayout,
              SkeletonRelativeLayout skeletonLayout, SkeletonRelativeLayout skeletonLayoutLarge, View divider) {
        this.smallAdLayout = smallAdLayout;
        this.nativeTemplate = nativeTemplate;
        this.root = root;
        this.nativeAdContainer = nativeAdContainer;
        this.applyButton = applyButton;
        this.backButton = backButton;
        this.nativeTemplateLarge = nativeTemplateLarge;
        // A nested binding rather than a view; the overlay itself is its root.
        this.adLayout = adLayout;
        this.largeAdLayout = largeAdLayout;
        this.skeletonLayout = skeletonLayout;
        this.skeletonLayoutLarge = skeletonLayoutLarge;
        this.divider = divider;
    }
}
