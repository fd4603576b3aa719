/*
 * Kotlin suspend lambda that builds and shows the dialog previewing the just-saved recording. It
 * hides the main screen's native ad container, then creates a new Dialog with the inflated layout.
 * It looks up the buttons, video view and ad views, storing several of them on the activity for
 * later use. It then loads the saved file into the video view paused, wires the tap and button
 * listeners, styles the window, and shows the dialog. Any exception stops the build and is
 * printed.
 */
package app.ui.listeners;

import aglibs.loading.skeleton.layout.SkeletonRelativeLayout;

import android.app.Dialog;
import android.net.Uri;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.ads.nativetemplates.TemplateView;
import com.jalterio.ui.CustomServicesDialogActivity;
import com.jalterio.ui.MainActivity;

import java.io.File;

import state.RecordingState;
import touch.GestureTouchListener;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Builds and shows the dialog that previews a saved recording.
public final class VideoPreviewSetup extends SuspendLambda implements Function2<Object, Object, Object> {
   public final CustomServicesDialogActivity activity;

   public VideoPreviewSetup(CustomServicesDialogActivity activity, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Same pattern as the other suspend lambdas here: a fresh copy runs to completion at once,
      // since the body never suspends.
      VideoPreviewSetup task = (VideoPreviewSetup) this.create(scope, (kotlin.coroutines.Continuation) continuation);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      task.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
      return new VideoPreviewSetup(this.activity, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CustomServicesDialogActivity activity = this.activity;

      try {
         // Hides the main screen's native-ad container while the preview is open. This is
         // skipped when the binding field is null.
         View nativeAdContainer = MainActivity.binding != null ? (ConstraintLayout) MainActivity.binding.nativeAdContainer : null;
         if (nativeAdContainer != null) {
            nativeAdContainer.setVisibility(View.GONE);
         }

         // The save screen is flagged as shown before the dialog exists, so the flag is set even
         // if building fails later.
         RecordingState.isSaveScreenShown = true;
         // Each run replaces helperDialog with a new Dialog. Any earlier dialog is dropped from
         // the field, not dismissed here.
         activity.helperDialog = new Dialog(activity.mContext);
         View dialogView = LayoutInflater.from(activity.mContext).inflate(2131558472, null);
         Dialog dialog = activity.helperDialog;
         if (dialog != null) {
            // FEATURE_NO_TITLE must be requested before setContentView, or the platform
            // throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
         }

         // The field is re-read before each use, and every lookup guards against null in the same
         // way.
         dialog = activity.helperDialog;
         if (dialog != null) {
            dialog.setContentView(dialogView);
         }

         dialog = activity.helperDialog;
         ImageView shareButton;
         if (dialog != null) {
            shareButton = (ImageView) dialog.findViewById(2131361946);
         } else {
            shareButton = null;
         }

         dialog = activity.helperDialog;
         ImageView renameButton;
         if (dialog != null) {
            renameButton = (ImageView) dialog.findViewById(2131361937);
         } else {
            renameButton = null;
         }

         dialog = activity.helperDialog;
         View nameView = dialog.findViewById(2131362716);
         activity.videoName = (TextView) nameView;
         dialog = activity.helperDialog;
         // adContainer, skeletonLayout and nativeAdView are stored on the activity and not kept
         // local. The ad check in NativeAdVisibilityCheck reads adContainer to hide it.
         activity.adContainer = dialog != null ? (ConstraintLayout) dialog.findViewById(2131362363) : null;
         dialog = activity.helperDialog;
         activity.skeletonLayout = dialog != null ? (SkeletonRelativeLayout) dialog.findViewById(2131362546) : null;
         dialog = activity.helperDialog;
         activity.nativeAdView = dialog != null ? (TemplateView) dialog.findViewById(2131362057) : null;
         dialog = activity.helperDialog;
         VideoView videoView;
         if (dialog != null) {
            videoView = (VideoView) dialog.findViewById(2131362717);
         } else {
            videoView = null;
         }

         dialog = activity.helperDialog;
         ImageView trimButton;
         if (dialog != null) {
            trimButton = (ImageView) dialog.findViewById(2131361947);
         } else {
            trimButton = null;
         }

         dialog = activity.helperDialog;
         ImageView deleteButton;
         if (dialog != null) {
            deleteButton = (ImageView) dialog.findViewById(2131361936);
         } else {
            deleteButton = null;
         }

         dialog = activity.helperDialog;
         ImageView playIcon = dialog != null ? (ImageView) dialog.findViewById(2131362203) : null;
         dialog = activity.helperDialog;
         ImageView closeButton;
         if (dialog != null) {
            closeButton = (ImageView) dialog.findViewById(2131361935);
         } else {
            closeButton = null;
         }

         File videoFile = new File(activity.savedFilePath);
         Uri videoUri = Uri.fromFile(new File(activity.savedFilePath));
         Log.e("fileName", "" + activity.savedFilePath);
         Log.e("uri", "" + videoUri);
         if (videoView != null) {
            videoView.setVideoURI(videoUri);
         }

         if (videoView != null) {
            // Seeking to 1 ms and then pausing leaves the video positioned at its start and not
            // playing until the user taps.
            videoView.seekTo(1);
         }

         if (videoView != null) {
            videoView.pause();
         }

         // The gesture listener receives playIcon even when it is null and skips the icon in that
         // case.
         GestureDetector gestureDetector = new GestureDetector(activity.mContext, new PlayPauseGestureListener(videoView, playIcon));
         if (videoView != null) {
            // Touches on the video go through the gesture detector, so a confirmed single tap
            // toggles playback.
            videoView.setOnTouchListener(new GestureTouchListener(1, gestureDetector));
         }

         TextView videoName = activity.videoName;
         // Only the last path segment is shown. For example, a path ending in rec.mp4 shows
         // rec.mp4.
         videoName.setText(videoFile.getName());
         if (shareButton != null) {
            // The integer picks the action inside DialogActionListener: 0 share, 1 rename, 2
            // trim, 3 close; the delete button asks through ActivityClickListener 0.
            shareButton.setOnClickListener(new DialogActionListener(activity, 0));
         }

         if (renameButton != null) {
            renameButton.setOnClickListener(new DialogActionListener(activity, 1));
         }

         if (trimButton != null) {
            trimButton.setOnClickListener(new DialogActionListener(activity, 2));
         }

         if (deleteButton != null) {
            deleteButton.setOnClickListener(new ActivityClickListener(deleteButton, activity, 0));
         }

         if (closeButton != null) {
            closeButton.setOnClickListener(new DialogActionListener(activity, 3));
         }

         dialog = activity.helperDialog;
         Window window;
         if (dialog != null) {
            window = dialog.getWindow();
         } else {
            window = null;
         }

         window.setBackgroundDrawableResource(2131230940);
         dialog = activity.helperDialog;
         Window dialogWindow;
         if (dialog != null) {
            dialogWindow = dialog.getWindow();
         } else {
            dialogWindow = null;
         }

         // The animation style is set on the window attributes before show, so it applies when the
         // dialog opens.
         dialogWindow.getAttributes().windowAnimations = 2132017454;
         dialog = activity.helperDialog;
         if (dialog != null) {
            // Touching outside does not close the dialog, but a cancel such as the back key still
            // goes to DialogCancelListener.
            dialog.setCanceledOnTouchOutside(false);
         }

         dialog = activity.helperDialog;
         if (dialog != null) {
            dialog.setOnCancelListener(new DialogCancelListener(activity));
         }

         dialog = activity.helperDialog;
         if (dialog != null) {
            // Show comes last, after the content, listeners and window styling are all in place.
            dialog.show();
         }
      } catch (Exception e) {
         // On failure the dialog may be partly built and unshown, while the save-screen flag stays
         // set.
         e.printStackTrace();
      }

      return kotlin.Unit.INSTANCE;
   }
}
