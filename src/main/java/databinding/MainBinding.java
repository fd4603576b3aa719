/*
 * Holds the main screen's views, which are handed in already found, and does no lookup itself. The
 * views fall into a few groups: the header icons, a native ad with its skeleton placeholder, a
 * banner area with separate loading and content layouts plus a shimmer, the promo image, the
 * bottom navigation with its divider, and the container for the pages. All fields are final, so
 * the whole set is fixed once it is built.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import aglibs.loading.skeleton.layout.SkeletonRelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/** View binding of the main screen (activity_main). */
public final class MainBinding {
    public final ConstraintLayout root;
    public final ImageView premiumButton;
    public final ImageView settingsButton;
    public final ConstraintLayout nativeAdContainer;
    public final TemplateView nativeTemplate;
    /**
     * Banner area. While a banner loads, the loading and content layouts give it two states to
     * switch between.
     */
    public final FrameLayout bannerContainer;
    public final LinearLayout bannerLoadingLayout;
    public final LinearLayout bannerContentLayout;
    /** The ad-loading overlay. */
    public final AdOverlayBinding adLayout;
    /** Image of the promoted app. */
    public final ImageView promoImage;
    public final RelativeLayout bannerAdLayout;
    /**
     * Shimmer and skeleton are the placeholders for the banner and the native ad.
     */
    public final ShimmerFrameLayout shimmerLayout;
    public final SkeletonRelativeLayout skeletonLayout;
    public final BottomNavigationView bottomNavigation;
    public final View navDivider;
    public final FrameLayout pageContainer;

    /**
     * All sixteen arguments are bound by position. Several share a type: root and
     * nativeAdContainer are ConstraintLayout, bannerContainer and pageContainer are FrameLayout,
     * the two banner layouts are LinearLayout, and there are three ImageViews. A swap among any of
     * these compiles but binds the wrong view.
     */
    public MainBinding(ConstraintLayout root, ImageView premiumButton, ImageView settingsButton,
              ConstraintLayout nativeAdContainer, TemplateView nativeTemplate, FrameLayout bannerContainer,
              LinearLayout bannerLoadingLayout, LinearLayout bannerContentLayout, AdOverlayBinding adLayout,
              ImageView promoImage, RelativeLayout bannerAdLayout, ShimmerFrameLayout shimmerLayout,
              SkeletonRelativeLayout skeletonLayout, BottomNavigationView bottomNavigation, View navDivider,
              FrameLayout pageContainer) {
        this.root = root;
        this.premiumButton = premiumButton;
        this.settingsButton = settingsButton;
        this.nativeAdContainer = nativeAdContainer;
        this.nativeTemplate = nativeTemplate;
        this.bannerContainer = bannerContainer;
        this.bannerLoadingLayout = bannerLoadingLayout;
        this.bannerContentLayout = bannerContentLayout;
        // A nested binding; the overlay view is adLayout.root.
        this.adLayout = adLayout;
        this.promoImage = promoImage;
        this.bannerAdLayout = bannerAdLayout;
        this.shimmerLayout = shimmerLayout;
        this.skeletonLayout = skeletonLayout;
        this.bottomNavigation = bottomNavigation;
        this.navDivider = navDivider;
        this.pageContainer = pageContainer;
    }
}
