/*
 * Reacts to ad loading results on four host screens, picked by kind. On a failed load each kind
 * hides its host's ad views so no empty ad area stays on screen: the player's placeholder, the
 * dialog's native view and container when they are not null, or the template and container of the
 * onboarding and share screens. Only kind 0 also acts on a successful load, hiding the placeholder
 * and showing the ad container.
 */
package app.player.binding;

import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.arezoonazer.player.view.PlayerActivity;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.jalterio.ui.CustomServicesDialogActivity;
import com.jalterio.ui.OnBoarding;
import com.jalterio.ui.ShareActivity;

import androidx.appcompat.app.AppCompatActivity;

public final class AdLoadListener extends AdListener {
   /**
    * 0 = PlayerActivity, 1 = CustomServicesDialogActivity, 2 = OnBoarding, and any other value =
    * ShareActivity; a host of any other class fails the cast.
    */
   public final int kind;

   public final AppCompatActivity host;

   public AdLoadListener(AppCompatActivity host, int kind) {
      super();
      this.kind = kind;
      this.host = host;
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError adError) {
      AppCompatActivity hostRef = this.host;
      switch (kind) {
         case 0:
            Log.d("TAGban", "onAdFailedToLoad:" + adError.getMessage() + " ");
            PlayerActivity hostActivity = (PlayerActivity) hostRef;
            // On failure the placeholder is set to GONE, so no empty slot is left in the
            // layout.
            hostActivity.getBinding().adPlaceholder.setVisibility(View.GONE);
            return;
         case 1:
            CustomServicesDialogActivity hostActivity2 = (CustomServicesDialogActivity) hostRef;
            View nativeAdView = hostActivity2.nativeAdView;

            // The dialog's view fields are null-checked before hiding, while the other kinds
            // dereference their bindings directly.
            if (nativeAdView != null) {
               nativeAdView.setVisibility(View.GONE);
            }

            View adContainer = hostActivity2.adContainer;

            if (adContainer != null) {
               adContainer.setVisibility(View.GONE);
            }

            return;
         case 2:
            OnBoarding onBoarding = (OnBoarding) hostRef;
            ((TemplateView) onBoarding.getBinding().templateView).setVisibility(View.GONE);
            ((ConstraintLayout) onBoarding.getBinding().adContainer).setVisibility(View.GONE);

            return;
         default:
            ShareActivity shareActivity = (ShareActivity) hostRef;
            ((TemplateView) shareActivity.getShareBinding().templateView).setVisibility(View.GONE);
            ((ConstraintLayout) shareActivity.getShareBinding().adContainer).setVisibility(View.GONE);
            return;
      }

   }

   @Override
   public void onAdLoaded() {
      // Other kinds ignore a successful load, and their views keep whatever visibility they had.
      if (this.kind == 0) {
         PlayerActivity hostActivity = (PlayerActivity) this.host;
         hostActivity.getBinding().adPlaceholder.setVisibility(View.GONE);
         hostActivity.getBinding().adContainer.setVisibility(View.VISIBLE);
      }

   }
}
