package tasks;

import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.jalterio.R;
import com.jalterio.ui.VideoTrimActivity;

/**
 * The trim screen's playback poll (kind 6), every 100 ms while the preview plays: moves the seek bar
 * and the time text to the playing position; at the end of the selected range it pauses, returns to
 * the range start and shows the play icon.
 */
public final class ProgressRunnable implements Runnable {
    public final int kind;
    public final VideoTrimActivity activity;

    public ProgressRunnable(int kind, VideoTrimActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        VideoView videoView = (VideoView) activity.getBinding().videoView;
        SeekBar seekBar = (SeekBar) activity.getBinding().seekBar;
        int position = videoView.getCurrentPosition();
        if (position >= activity.durationMs * 1000) {
            videoView.pause();
            videoView.seekTo(activity.seekPositionMs * 1000);
            seekBar.setProgress(0);
            ((ImageView) activity.getBinding().playButton).setBackgroundResource(R.drawable.btn_play);
            return;
        }
        seekBar.setProgress(position);
        ((TextView) activity.getBinding().currentTimeText).setText(VideoTrimActivity.formatTime(position));
        activity.mainHandler.postDelayed(this, 100);
    }
}
