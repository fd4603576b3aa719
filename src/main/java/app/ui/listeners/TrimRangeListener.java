package app.ui.listeners;

import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.app.videotriming.customViews.RangeSeekBarView;
import com.jalterio.R;
import com.jalterio.ui.VideoTrimActivity;

import java.util.Locale;

/**
 * The trim screen's range-bar listener. Moving the start thumb sets seekPositionMs and shows that
 * frame; moving the end thumb sets durationMs (both whole seconds of trimStartMs, the video length);
 * the range text follows. Letting go pauses the preview.
 */
public final class TrimRangeListener implements RangeSeekBarView.OnRangeSeekBarListener {
    public final VideoTrimActivity activity;

    public TrimRangeListener(VideoTrimActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSeek(RangeSeekBarView view, int index, float value) {
        int seconds = (int) (activity.trimStartMs * value / 100f);
        if (index == 0) {
            activity.seekPositionMs = seconds;
            ((VideoView) activity.getBinding().videoView).seekTo(seconds * 1000);
        } else {
            activity.durationMs = seconds;
        }
        int start = activity.seekPositionMs;
        int end = activity.durationMs;
        ((TextView) activity.getBinding().rangeText).setText(String.format(Locale.US, "%02d:%02d - %02d:%02d",
                start / 60, start % 60, end / 60, end % 60));
    }

    @Override
    public void onSeekStop(RangeSeekBarView view, int index, float value) {
        activity.mainHandler.removeCallbacks(activity.progressRunnable);
        ((VideoView) activity.getBinding().videoView).pause();
        ((ImageView) activity.getBinding().playButton).setBackgroundResource(R.drawable.btn_play);
    }
}
