package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import aglibs.loading.skeleton.layout.SkeletonRelativeLayout;

import com.google.android.ads.nativetemplates.TemplateView;

import databinding.AdOverlayBinding;

/**
 * The app's view binding of activity_share (ShareActivity), despite its package: root, native-ad container
 * and template, the ad-loading overlay, the ad skeleton; kind is the number the screen passes (20).
 */
public final class ShareBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout adContainer;
    public final TemplateView templateView;
    public final AdOverlayBinding adLoadingView;
    public final SkeletonRelativeLayout skeletonLayout;
    public final int kind;

    public ShareBinding(ConstraintLayout root, ConstraintLayout adContainer, TemplateView templateView,
                        AdOverlayBinding adLoadingView, SkeletonRelativeLayout skeletonLayout, int kind) {
        this.root = root;
        this.adContainer = adContainer;
        this.templateView = templateView;
        this.adLoadingView = adLoadingView;
        this.skeletonLayout = skeletonLayout;
        this.kind = kind;
    }
}
