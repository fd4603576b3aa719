/*
 * Puts a newly loaded native ad into one of two slots on the SelectLanguage screen, with caseId 0
 * choosing the small slot and any other value the large one. Each load destroys the ad held in
 * adHolder, stores the new one there, gives it to the slot's template, shows the template and
 * hides that slot's loading skeleton. adHolder is a mutable reference passed in by the caller, so
 * loads that share a holder replace one another in order.
 */
package app.ui.listeners;

import aglibs.loading.skeleton.layout.SkeletonRelativeLayout;

import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.jalterio.ui.SelectLanguage;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAdUpdater implements NativeAd.OnNativeAdLoadedListener {
    public final int caseId;
    /**
     * Holds the ad now on screen for this slot. Its element is null until the first load, which is
     * why the release step tests it first.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef adHolder;
    public final SelectLanguage activity;

    public NativeAdUpdater(kotlin.jvm.internal.Ref.ObjectRef adHolder, SelectLanguage activity, int caseId) {
        this.caseId = caseId;
        this.adHolder = adHolder;
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        switch (this.caseId) {
            case 0:
                kotlin.jvm.internal.Ref.ObjectRef shownAd = this.adHolder;
                SelectLanguage activity = this.activity;
                // Both checks throw if the holder or activity is null, before any ad is destroyed
                // or shown.
                Intrinsics.checkNotNullParameter(shownAd, "$nativeAd");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Release the previously shown ad before replacing it
                if (shownAd.element != null) {
                    ((NativeAd) shownAd.element).destroy();
                }
                // The ad is stored in the
                // shared holder before display, so the next callback on the same holder finds it
                // and releases it first.
                shownAd.element = nativeAd;
                ((TemplateView) activity.getLanguageBinding().nativeTemplate).setNativeAd(nativeAd);
                ((TemplateView) activity.getLanguageBinding().nativeTemplate).setVisibility(View.VISIBLE);
                ((SkeletonRelativeLayout) activity.getLanguageBinding().skeletonLayout).setVisibility(View.GONE);
                break;
            default:
                kotlin.jvm.internal.Ref.ObjectRef shownAd2 = this.adHolder;
                SelectLanguage activity2 = this.activity;
                Intrinsics.checkNotNullParameter(shownAd2, "$nativeAd");
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // Same release, store and show order as case 0, applied to the large template and
                // the large skeleton.
                if (shownAd2.element != null) {
                    ((NativeAd) shownAd2.element).destroy();
                }
                shownAd2.element = nativeAd;
                ((TemplateView) activity2.getLanguageBinding().nativeTemplateLarge).setNativeAd(nativeAd);
                ((TemplateView) activity2.getLanguageBinding().nativeTemplateLarge).setVisibility(View.VISIBLE);
                ((SkeletonRelativeLayout) activity2.getLanguageBinding().skeletonLayoutLarge).setVisibility(View.GONE);
                break;
        }
    }
}
