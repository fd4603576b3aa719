/*
 * Seek bar listener that serves three screens, chosen by mode, with target cast to the matching
 * type. Mode 0 saves the floating button opacity and applies it to the live widget. Mode 1 drives
 * scrubbing on the trim screen: it sets the bar range when touch starts and seeks the video when
 * touch ends. Other modes resize the paint brush and its preview, show the preview while touching,
 * and hide the preview and the bar when the touch ends.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.VideoView;

import databinding.VideoTrimBinding;
import com.jalterio.services.RecordingWidgetService;
import com.jalterio.ui.FloatingButtonSettingsActivity;
import com.jalterio.ui.VideoTrimActivity;
import com.jalterio.utility.PaintView;

import paint.view.PaintCanvasView;

import prefs.AppPreferences;

// Seek bar listener shared by the floating button opacity setting (mode 0),
// the video trim screen (mode 1) and the paint brush size slider (other modes).
public final class SeekBarChangeHandler implements SeekBar.OnSeekBarChangeListener {
   public final int mode;
   /**
    * It must be a FloatingButtonSettingsActivity for mode 0, a VideoTrimActivity for mode 1, and a
    * PaintView otherwise, or the casts below throw.
    */
   public final KeyEvent.Callback target;

   public SeekBarChangeHandler(KeyEvent.Callback target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   private final void onSeekStart(SeekBar seekBar) {}

   private final void onSeekStop(SeekBar seekBar) {}

   @Override
   public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      switch(this.mode) {
      case 0:
         AppPreferences preferences = ((FloatingButtonSettingsActivity)this.target).sharedPreference;
         SharedPreferences.Editor editor = (SharedPreferences.Editor)preferences.editor;
         // The stored value is the raw progress. The widget alpha is progress / 100, so 50 gives
         // 0.5.
         editor.putInt("key_opacity", progress);
         editor.apply();
         editor.commit();

         try {
            // The widget service may not be running. Any failure here is printed and ignored, so
            // the saved setting still stands.
            RecordingWidgetService service = RecordingWidgetService.instance;
            View widgetView = service.widgetView;
            widgetView.setAlpha(progress / 100.0F);
         } catch (Exception e) {
            e.printStackTrace();
         }

         return;
      case 1:
         // The trim screen reacts only when touch starts or stops, not to each progress step.
         return;
      default:
         PaintView paintView = (PaintView)this.target;
         PaintCanvasView drawingView = paintView.getDrawingView();
         // brushSize is assigned inside the call, so the brush is rebuilt with the new size and
         // the current colour.
         drawingView.applyBrush(drawingView.brushSize = progress, drawingView.brushColor);
         View brushSizePreview = paintView.getBrushSizePreview();
         // The preview is a square of progress + 5 px, e.g. 20 gives 25x25, so a 5 px dot still
         // shows at 0. Its layout params keep the size through the next layout pass.
         int previewSize = progress + 5;
         brushSizePreview.getLayoutParams().width = previewSize;
         brushSizePreview.getLayoutParams().height = previewSize;
         brushSizePreview.measure(View.MeasureSpec.makeMeasureSpec(previewSize, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(previewSize, View.MeasureSpec.EXACTLY));
         paintView.getBrushSizePreview().requestLayout();
      }

   }

   @Override
   public final void onStartTrackingTouch(SeekBar seekBar) {
      switch(this.mode) {
      case 0:
         break;
      case 1:
         VideoTrimActivity activity = (VideoTrimActivity)this.target;
         if((VideoView)activity.getBinding().videoView != null) {
            // Stopping the progress runnable keeps periodic updates from moving the bar while the
            // user drags it.
            activity.mainHandler.removeCallbacks(activity.progressRunnable);
            VideoTrimBinding binding = activity.getBinding();
            // The range is trimEndMs × 1000. For example, 3 gives a max of 3000, and the bar is
            // reset to 0.
            int max = activity.trimEndMs * 1000;
            ((SeekBar)binding.seekBar).setMax(max);
            ((SeekBar)activity.getBinding().seekBar).setProgress(0);
            VideoTrimBinding seekBinding = activity.getBinding();
            // For example, seekPositionMs of 2 seeks to 2000 and pauses there, so progress
            // measures an offset from that point.
            int seekPosition = activity.seekPositionMs * 1000;
            ((VideoView)seekBinding.videoView).seekTo(seekPosition);
            ((VideoView)activity.getBinding().videoView).pause();
            ((ImageView)activity.getBinding().playButton).setBackgroundResource(2131231114);
         }
         break;
      default:
         ((PaintView)this.target).getBrushSizePreview().setVisibility(View.VISIBLE);
      }
   }

   @Override
   public final void onStopTrackingTouch(SeekBar seekBar) {
      switch(this.mode) {
      case 0:
         break;
      case 1:
         VideoTrimActivity activity = (VideoTrimActivity)this.target;
         // The runnable is removed again but not re-posted here, so updates stay stopped after the
         // seek.
         activity.mainHandler.removeCallbacks(activity.progressRunnable);
         VideoTrimBinding binding = activity.getBinding();
         // For example, a seekPositionMs of 2 with progress 500 seeks to 2500.
         int seekPosition = activity.seekPositionMs * 1000 + ((SeekBar)activity.getBinding().seekBar).getProgress();
         ((VideoView)binding.videoView).seekTo(seekPosition);
         break;
      default:
         ((PaintView)this.target).getBrushSizePreview().setVisibility(View.GONE);
         // INVISIBLE hides the bar but keeps its layout space.
         seekBar.setVisibility(View.INVISIBLE);
      }

   }
}
