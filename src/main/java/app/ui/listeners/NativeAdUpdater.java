package app.ui.listeners;

import aglibs.loading.skeleton.layout.SkeletonRelativeLayout;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.internal.ads.yb;
import com.jalterio.ui.SelectLanguage;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener type serves two ad slots on the language screen. caseId 0 drives the slot bound to
 * binding fields b and j, and any other value drives the slot bound to g and k. Both branches must
 * stay in step.
 */
public final class NativeAdUpdater implements k4.b_2 {
    public final int caseId;
    public final kotlin.jvm.internal.Ref.ObjectRef adHolder;
    public final SelectLanguage activity;

    public NativeAdUpdater(kotlin.jvm.internal.Ref.ObjectRef adHolder, SelectLanguage activity, int caseId) {
        this.caseId = caseId;
        this.adHolder = adHolder;
        this.activity = activity;
    }

    @Override
    public void c(yb nativeAd) {
        switch (this.caseId) {
            case 0:
                kotlin.jvm.internal.Ref.ObjectRef objectRef = this.adHolder;
                SelectLanguage activity = this.activity;
                Intrinsics.checkNotNullParameter(objectRef, "$nativeAd");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Release the previously shown ad before replacing it
                if (objectRef.element != null) {
                    ((k4.c_2) objectRef.element).a();
                }
                // The cast assumes the callback always delivers a k4.c_2. The ad is stored in the
                // shared holder before display, so the next callback on the same holder finds it
                // and releases it first.
                k4.c_2 loadedAd = (k4.c_2) nativeAd;
                objectRef.element = loadedAd;
                ((TemplateView) activity.getLanguageBinding().b).setNativeAd(loadedAd);
                ((TemplateView) activity.getLanguageBinding().b).setVisibility(0);
                ((SkeletonRelativeLayout) activity.getLanguageBinding().j).setVisibility(8);
                break;
            default:
                kotlin.jvm.internal.Ref.ObjectRef objectRef2 = this.adHolder;
                SelectLanguage activity2 = this.activity;
                Intrinsics.checkNotNullParameter(objectRef2, "$nativeAd");
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                if (objectRef2.element != null) {
                    ((k4.c_2) objectRef2.element).a();
                }
                // This repeats the case 0 ordering: release the old ad, store the new one, then
                // show it and hide the skeleton placeholder.
                k4.c_2 loadedAd2 = (k4.c_2) nativeAd;
                objectRef2.element = loadedAd2;
                ((TemplateView) activity2.getLanguageBinding().g).setNativeAd(loadedAd2);
                ((TemplateView) activity2.getLanguageBinding().g).setVisibility(0);
                ((SkeletonRelativeLayout) activity2.getLanguageBinding().k).setVisibility(8);
                break;
        }
    }
}
