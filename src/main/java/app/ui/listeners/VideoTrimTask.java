/*
 * Background task that VideoTrimCallable submits. It reads the trim range, video name and output
 * path from the activity when it runs and passes them to VideoTrimmer.trimVideo, with
 * dismissRunnable as the callback.
 */
package app.ui.listeners;

import android.util.Log;

import com.jalterio.ui.VideoTrimActivity;

import java.io.File;
import java.util.Objects;

import callbacks.TrimCallback;
import tasks.BackgroundTask;
import app.trim.VideoTrimmer;

public final class VideoTrimTask extends BackgroundTask {
    public final File file;
    public final VideoTrimActivity activity;

    public VideoTrimTask(File file, VideoTrimActivity activity) {
        this.file = file;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        VideoTrimActivity activity = this.activity;
        try {
            Log.d("executeAAAA", "execute: " + this.file.length() + " " + activity.outputPath + " "
                    + activity.seekPositionMs + " " + activity.durationMs + " " + activity.dismissRunnable);
            VideoTrimmer trimmer = new VideoTrimmer(0);
            String videoName = activity.videoName;
            Objects.requireNonNull(videoName);
            String outputPath = activity.outputPath;
            Objects.requireNonNull(outputPath);
            // The range fields hold seconds; multiplying by 1000L in long gives milliseconds, so
            // 20 and 40 become 20000 and 40000.
            long startMs = activity.seekPositionMs * 1000L;
            long endMs = activity.durationMs * 1000L;
            TrimCallback callback = activity.dismissRunnable;
            Objects.requireNonNull(callback);
            trimmer.trimVideo(activity, this.file, videoName, outputPath, startMs, endMs, callback);
        } catch (Exception e) {
            // Any failure, including the requireNonNull checks, is passed to the default
            // uncaught-exception handler for this thread. If no handler is set, requireNonNull
            // throws instead.
            Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
            Objects.requireNonNull(handler);
            handler.uncaughtException(Thread.currentThread(), e);
        }
    }
}
