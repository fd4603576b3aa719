/*
 * Runs once the trim screen's VideoView has prepared its video. It records the length in whole
 * seconds, picks the first range, places the range bar's thumbs, resets the playback seek bar and
 * writes the range text. The seconds stored in seekPositionMs and durationMs are read later by
 * TrimRangeListener, VideoTrimCallable and VideoTrimTask.
 */
package app.ui.listeners;

import android.media.MediaPlayer;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.app.videotriming.customViews.RangeSeekBarView;
import com.google.android.gms.internal.ads.nD;
import com.jalterio.ui.VideoTrimActivity;

import java.util.Arrays;
import java.util.Locale;

import tasks.RangeThumb;

public final class VideoTrimPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoTrimActivity activity;

    public VideoTrimPreparedListener(VideoTrimActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        VideoTrimActivity activity = this.activity;
        // getDuration returns milliseconds and integer division truncates, so 61500 ms gives 61.
        int duration = ((VideoView) activity.getBinding().videoView).getDuration() / 1000;
        activity.trimStartMs = duration;
        int limit = activity.pendingStartMs;
        // The whole video is selected unless a limit applies. The limit is pendingStartMs when it
        // is not -1 and the video is at least that long. Otherwise it is pendingEndMs, assigned
        // inside the condition. For example, a length of 60 with pendingStartMs 20 gives a range
        // of 20 to 40.
        if ((duration < limit || limit == -1) && (duration > activity.durationMs || (limit = activity.pendingEndMs) == -1)) {
            activity.seekPositionMs = 0;
            activity.durationMs = duration;
        } else {
            // Center the selected range on the middle of the video
            int middle = duration / 2;
            int halfLimit = limit / 2;
            activity.seekPositionMs = middle - halfLimit;
            activity.durationMs = halfLimit + middle;
            // The division is done in float, so 20*100/60 gives 33.33 and the thumbs sit on the
            // range's ends.
            float startValue = activity.seekPositionMs * 100f / activity.trimStartMs;
            ((RangeSeekBarView) activity.getBinding().rangeSeekBar).setThumbValue(startValue, 0);
            float endValue = activity.durationMs * 100f / activity.trimStartMs;
            ((RangeSeekBarView) activity.getBinding().rangeSeekBar).setThumbValue(endValue, 1);
        }
        // The seek bar works in milliseconds: a 61 s video gives a maximum of 61000.
        activity.trimEndMs = activity.trimStartMs;
        ((SeekBar) activity.getBinding().seekBar).setMax(activity.trimEndMs * 1000);
        ((SeekBar) activity.getBinding().seekBar).setProgress(0);
        ((VideoView) activity.getBinding().videoView).seekTo(activity.seekPositionMs * 1000);
        RangeSeekBarView rangeSeekBar = (RangeSeekBarView) activity.getBinding().rangeSeekBar;
        RangeThumb[] thumbs = rangeSeekBar.thumbs;
        // thumbDistance is taken from the thumbs' percentage values after setThumbValue has moved
        // them.
        rangeSeekBar.thumbDistance = thumbs[1].value - thumbs[0].value;
        rangeSeekBar.refreshThumbs();
        float endPosition = thumbs[1].position;
        rangeSeekBar.refreshThumbs();

        // Format the selected range as mm:ss - mm:ss
        String start = "" + activity.seekPositionMs;
        int seekPosition = activity.seekPositionMs;
        if (seekPosition < 10) {
            start = nD.k(seekPosition, "0");
        }
        // A start of 75 seconds gives 75 / 60 = 1 minute and 75 % 60 = 15 seconds, shown as 01:15.
        int startMinutes = Integer.parseInt(start) / 60;
        int startSeconds = Integer.parseInt(start) % 60;
        String end = "" + activity.durationMs;
        int endTime = activity.durationMs;
        if (endTime < 10) {
            end = nD.k(endTime, "0");
        }
        int endMinutes = Integer.parseInt(end) / 60;
        int endSeconds = Integer.parseInt(end) % 60;
        Object[] args = new Object[]{startMinutes, startSeconds, endMinutes, endSeconds};
        String time = String.format(Locale.US, "%02d:%02d - %02d:%02d", Arrays.copyOf(args, 4));
        ((TextView) activity.getBinding().rangeText).setText(time);
    }
}
