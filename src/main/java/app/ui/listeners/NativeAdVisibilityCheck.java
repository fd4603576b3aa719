/*
 * Kotlin suspend lambda run when the save dialog opens. It decides whether the dialog's native ad
 * is loaded. The ad loads only when remote config does not hide it, the network is up, and no
 * other ad is showing; in every other case the ad container is hidden. It reads the adContainer
 * field that VideoPreviewSetup fills in.
 */
package app.ui.listeners;

import android.view.View;

import com.jalterio.Applications;
import com.jalterio.firebase.RemoteDataModel;
import com.jalterio.ui.CustomServicesDialogActivity;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Checks remote config and network state before loading the dialog's native ad,
// hiding the ad container whenever ads are disabled, offline, or already showing.
public final class NativeAdVisibilityCheck extends SuspendLambda implements Function2<Object, Object, Object> {
   public final CustomServicesDialogActivity activity;

   public NativeAdVisibilityCheck(CustomServicesDialogActivity activity, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // invoke makes a fresh copy through create and runs its body straight away with Unit. The
      // body has no suspension point, so the work finishes before this returns Unit.
      NativeAdVisibilityCheck task = (NativeAdVisibilityCheck) this.create(scope, (kotlin.coroutines.Continuation) continuation);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      task.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
      return new NativeAdVisibilityCheck(this.activity, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CustomServicesDialogActivity activity = this.activity;

      try {
         RemoteDataModel remoteData = Applications.remoteData;
         // All three conditions must hold. For example, if hide is false and the network is
         // available but adShowing is true, the container is hidden.
         if (!remoteData.getVideoSavingDialogNative().getHide() && activity.isNetworkAvailable() && !Applications.adShowing) {
            CustomServicesDialogActivity.loadNativeAd(activity);
         } else {
            View adContainer = activity.adContainer;
            // The container is null when the dialog never found it, so the check avoids a crash on
            // that path.
            if (adContainer != null) {
               adContainer.setVisibility(View.GONE);
            }
         }
      } catch (Exception e) {
         // Any exception, including a missing remote config value, is handled the same way as
         // "don't show", by hiding the container when it exists.
         View adContainer = activity.adContainer;
         if (adContainer != null) {
            adContainer.setVisibility(View.GONE);
         }
      }

      return kotlin.Unit.INSTANCE;
   }
}
