package helpers;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.jalterio.ui.CustomServicesDialogActivity;

import kotlin.jvm.internal.Ref;

/**
 * The save dialog's native-ad loaded listener (kind 17, the only kind the app creates): releases the ad held
 * in adHolder, keeps the new one there, shows it in the dialog's template and container and hides the
 * skeleton.
 */
public final class AdLoaderCallback implements NativeAd.OnNativeAdLoadedListener {
    public final Ref.ObjectRef adHolder;
    public final int kind;
    public final CustomServicesDialogActivity activity;

    public AdLoaderCallback(Ref.ObjectRef adHolder, int kind, CustomServicesDialogActivity activity) {
        this.adHolder = adHolder;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        if (adHolder.element != null) {
            ((NativeAd) adHolder.element).destroy();
        }
        adHolder.element = nativeAd;
        if (activity.nativeAdView != null) {
            activity.nativeAdView.setNativeAd(nativeAd);
            activity.nativeAdView.setVisibility(View.VISIBLE);
        }
        if (activity.adContainer != null) {
            activity.adContainer.setVisibility(View.VISIBLE);
        }
        if (activity.skeletonLayout != null) {
            activity.skeletonLayout.setVisibility(View.GONE);
        }
    }
}
