/*
 * Receives each native ad loaded for the OnBoarding screen and swaps it into the screen's template
 * view. holder is kept across loads and holds the ad now on screen, and the previous ad is
 * destroyed before it is replaced.
 */
package ads;

import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.jalterio.ui.OnBoarding;

import kotlin.jvm.internal.Ref;

/** Onboarding's native ad arrived: the old one is released, the new one kept and shown in place of the skeleton. */
public final class OnboardingNativeAdCallback implements NativeAd.OnNativeAdLoadedListener {
    /**
     * Mutable box whose element is the NativeAd currently shown, or null before the first load.
     */
    public final Ref.ObjectRef holder;
    public final int kind;
    public final OnBoarding activity;

    public OnboardingNativeAdCallback(Ref.ObjectRef holder, int kind, OnBoarding activity) {
        this.holder = holder;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // The old ad is destroyed before the assignment below, because afterwards it is no longer
        // reachable from here.
        if (holder.element != null) {
            ((NativeAd) holder.element).destroy();
        }
        holder.element = nativeAd;
        ((TemplateView) activity.binding.templateView).setNativeAd(nativeAd);
        ((TemplateView) activity.binding.templateView).setVisibility(View.VISIBLE);
        ((View) activity.binding.skeletonLayout).setVisibility(View.GONE);
    }
}
