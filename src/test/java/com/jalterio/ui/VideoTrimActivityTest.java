/*
 * Tests VideoTrimActivity on a 10-second sample MP4 written to Movies. open() passes the path in
 * an extra, fakes a 10-second player duration and fires the prepared callback by hand so the range
 * bar works. drag() moves a thumb with real touch events, and the activity's start and end fields
 * are then read. Saving shows a progress dialog while the cut runs off the main thread; the test
 * keeps the main looper running until isTrimming clears and reads the result with mp4parser. A
 * range that ends before 3 seconds is refused with a toast, and no dialog or output folder is
 * created.
 */
package com.jalterio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.SeekBar;
import android.widget.VideoView;

import com.app.videotriming.customViews.RangeSeekBarView;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.jalterio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;

import app.trim.Mp4Samples;

/** J25: trim a video from the range bar to Movies/Trimmed; a range under 3 s is refused. */
@RunWith(RobolectricTestRunner.class)
public class VideoTrimActivityTest {
    private final File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);

    private VideoTrimActivity open(File video) {
        Intent intent = new Intent().putExtra("EXTRA_VIDEO_PATH", video.getPath()).putExtra("VIDEO_NAME", "clip");
        VideoTrimActivity activity = Robolectric.buildActivity(VideoTrimActivity.class, intent).setup().get();
        // The VideoView is found by resource id; its shadow lets the test set the duration the
        // player reports.
        ShadowVideoView player = shadowOf((VideoView) activity.findViewById(2131362719));
        player.setDuration(10_000);
        // Calling the prepared listener by hand stands in for playback getting ready, which the
        // player does not do on its own here; the MediaPlayer argument is null.
        player.getOnPreparedListener().onPrepared(null);
        return activity;
    }

    /** Drags one thumb of the range bar to value percent. */
    private static void drag(RangeSeekBarView bar, float fromPercent, float toPercent) {
        // The thumb centre can travel over width minus thumb width; Math.max keeps the span at
        // least 1 if the bar has no width.
        float range = Math.max(1, bar.getWidth() - bar.thumbWidth);
        // Converts a percentage to the x of a thumb centre; for example, with width 1000 and thumb
        // 40 the span is 960, so 35.5 % gives 340.8 + 20 = 360.8.
        float from = fromPercent * range / 100f + bar.thumbWidth / 2f;
        float to = toPercent * range / 100f + bar.thumbWidth / 2f;
        long now = SystemClock.uptimeMillis();
        // Down, move and up at the same time and y = 5 form one drag that picks up whichever thumb
        // lies under `from`.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, to, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, to, 5, 0));
    }

    @Test
    public void savedRangeIsCutAtSyncSamplesIntoTrimmed() throws Exception {
        File video = Mp4Samples.write(new File(movies, "ScreenRecorder/clip.mp4"), 10, 1, 3, 5, 7, 9);
        VideoTrimActivity activity = open(video);
        RangeSeekBarView bar = activity.findViewById(2131362656);
        drag(bar, 0, 35.5f);
        drag(bar, 100, 75.5f);
        // Both fields hold whole seconds, cut down: 35.5 % of 10 s is 3.55, so 3, and 75.5 % is
        // 7.55, so 7. durationMs holds the end point, not the length.
        assertEquals(3, activity.seekPositionMs);
        assertEquals(7, activity.durationMs);
        // Dragging the play bar 500 ms on seeks 500 ms past the trim start.
        SeekBar playBar = (SeekBar) activity.getBinding().seekBar;
        SeekBar.OnSeekBarChangeListener seek = shadowOf(playBar).getOnSeekBarChangeListener();
        seek.onStartTrackingTouch(playBar);
        // Progress counts from the trim start, so 500 ms of progress seeks to 3000 + 500 = 3500
        // ms.
        playBar.setProgress(500);
        seek.onStopTrackingTouch(playBar);
        assertEquals(3500, ((VideoView) activity.findViewById(2131362719)).getCurrentPosition());

        activity.findViewById(R.id.save_text).performClick();
        assertTrue(activity.progressDialog.isShowing());
        // The cut runs on another thread, so a real-time limit of 60 s bounds the wait in case
        // isTrimming never clears.
        long deadline = System.nanoTime() + 60_000_000_000L;
        while (activity.isTrimming && System.nanoTime() < deadline) {
            // Idling runs the completion work the trim posts to the main thread, and yield gives
            // the worker thread a chance to run.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertFalse(activity.isTrimming);
        assertFalse(activity.progressDialog.isShowing());

        File[] trimmed = new File(movies, "Trimmed").listFiles((d, n) -> n.startsWith("(Trimmed)") && n.endsWith(".mp4"));
        // Exactly one "(Trimmed)…mp4" file must come out of one save.
        assertEquals(1, trimmed.length);
        Movie cut = MovieCreator.build(trimmed[0].getPath());
        // 3 s rounds back to the sync sample at 2 s, 7 s forward to the one at 8 s: six one-second samples.
        assertEquals(6, cut.getTracks().get(0).getSamples().size());
        assertEquals(6000, cut.getTracks().get(0).getDuration());
    }

    @Test
    public void rangeUnderThreeSecondsIsRefused() throws Exception {
        File video = Mp4Samples.write(new File(movies, "ScreenRecorder/clip.mp4"), 10, 1, 6);
        VideoTrimActivity activity = open(video);
        // Pulling the end thumb to 25.5 % puts the end at 2 s, so the range from 0 is under the
        // 3-second limit.
        drag(activity.findViewById(2131362656), 100, 25.5f);
        assertEquals(2, activity.durationMs);
        activity.findViewById(R.id.save_text).performClick();
        // The refusal toast's text comes from a string resource, read by id.
        assertEquals(activity.getString(2131952239), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isTrimming);
        // The progress dialog is never created for a refused range, so the field stays null, and
        // no output folder is made.
        assertNull(activity.progressDialog);
        assertFalse(new File(movies, "Trimmed").exists());
    }
}
