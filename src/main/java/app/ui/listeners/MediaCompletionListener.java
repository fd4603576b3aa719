/*
 * Completion handler for a MediaPlayer, shared by two screens, with kind choosing which one. Kind
 * 0 treats the host as a ShareActivity and swaps its pause button back to the play button. Any
 * other kind treats the host as a VideoTrimActivity. It stops progress updates, resets the seek
 * bar, seeks and pauses the video, and shows the play icon.
 */
package app.ui.listeners;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import com.jalterio.R;
import com.jalterio.ui.ShareActivity;
import com.jalterio.ui.VideoTrimActivity;
import kotlin.jvm.internal.Intrinsics;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    /**
     * Chooses the branch in onCompletion and must match the host's real class, since each branch
     * casts host and a mismatch throws ClassCastException.
     */
    public final int kind;
    public final AppCompatActivity host;

    public MediaCompletionListener(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        AppCompatActivity host = this.host;
        switch (kind) {
            // Shows play and removes pause, so the controls match the
            // stopped player.
            case 0: {
               ShareActivity shareActivity = (ShareActivity) host;
                    Intrinsics.checkNotNullParameter(shareActivity, "this$0");
                    ImageView button = shareActivity.playButton;
                    if (button == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("playButton");
                        throw null;
                    }
                    button.setVisibility(View.VISIBLE);
                    button = shareActivity.pauseButton;
                    if (button == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pauseButton");
                        throw null;
                    }
                    button.setVisibility(View.GONE);
                    return;
            }
            default: {
                VideoTrimActivity trimActivity = (VideoTrimActivity) host;
                Intrinsics.checkNotNullParameter(trimActivity, "this$0");

                // Removing progressRunnable first stops further progress updates, so a pending run
                // cannot move the seek bar after it is reset to 0.
                trimActivity.mainHandler.removeCallbacks(trimActivity.progressRunnable);
                ((SeekBar) trimActivity.getBinding().seekBar).setProgress(0);

                ((VideoView) trimActivity.getBinding().videoView).seekTo(trimActivity.seekPositionMs * 1000);
                ((VideoView) trimActivity.getBinding().videoView).pause();
                ((ImageView) trimActivity.getBinding().playButton).setBackgroundResource(R.drawable.play_icon);
                // The seek target is seekPositionMs times 1000, so 2 becomes 2000, and the video
                // is left paused there with the play icon shown.
                return;
            }
        }
    }
}
