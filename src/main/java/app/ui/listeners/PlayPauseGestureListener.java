/*
 * Single-tap handler for the preview VideoView that pauses or resumes playback and shows the play
 * icon only while paused. The indicator may be null, and in that case only playback changes.
 */
package app.ui.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

// Toggles playback of the preview video on a single tap and shows the play icon while paused.
public final class PlayPauseGestureListener extends GestureDetector.SimpleOnGestureListener {
   public final VideoView videoView;
   public final ImageView playPauseIndicator;

   public PlayPauseGestureListener(VideoView videoView, ImageView playPauseIndicator) {
      this.videoView = videoView;
      this.playPauseIndicator = playPauseIndicator;
   }

   @Override
   public final boolean onSingleTapConfirmed(MotionEvent e) {
      VideoView videoView = this.videoView;
      boolean playing = videoView.isPlaying();
      ImageView playPauseIndicator = this.playPauseIndicator;
      // The icon's visibility is updated before pause or start, so it follows the state the tap
      // switches to.
      if (playing) {
         if (playPauseIndicator != null) {
            playPauseIndicator.setVisibility(View.VISIBLE);
         }

         videoView.pause();
      } else {
         if (playPauseIndicator != null) {
            playPauseIndicator.setVisibility(View.GONE);
         }

         videoView.start();
      }

      // Returning true marks the tap as handled.
      return true;
   }
}
