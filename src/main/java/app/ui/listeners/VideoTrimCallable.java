/*
 * Runs one of three trim-screen actions as a Callable. Apart from the exception rethrown in case
 * 1, every path returns null. To start a trim it guards with isTrimming and checks the selected
 * range in seconds. It then opens the source once with MediaMetadataRetriever to make sure it can
 * be read, and shows a progress dialog when a TrimCallback is present. Finally it submits
 * VideoTrimTask to TaskExecutor.instance. Here isTrimming is cleared only when the range is too
 * short or the source is unreadable.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.util.Log;
import android.widget.Toast;

import com.jalterio.ui.VideoTrimActivity;

import java.io.File;
import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.Callable;

import callbacks.TrimCallback;
import tasks.TaskExecutor;

/**
 * Task run for the trim screen: action 0 goes back (system back), 1 starts a trim, and anything
 * else closes the screen.
 */
public final class VideoTrimCallable implements Callable {
    public final int action;
    public final VideoTrimActivity activity;

    public VideoTrimCallable(VideoTrimActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object call() {
        VideoTrimActivity activity = this.activity;
        switch (this.action) {
            case 0:
                VideoTrimActivity.callSuperOnBackPressed(activity);
                return null;
            case 1: {
                // Taps made while isTrimming is true are ignored. The flag is set before the
                // checks so that a second call cannot start a parallel trim.
                if (!activity.isTrimming) {
                    activity.isTrimming = true;
                    // The selected range must be at least 3 seconds long
                    if (activity.durationMs - activity.seekPositionMs < 3) {
                        activity.isTrimming = false;
                        Context context = activity.context;
                        Toast.makeText(context, activity.getString(2131952239), Toast.LENGTH_LONG).show();
                    } else {
                        // This retriever only checks that videoPath can be opened as a media
                        // source. The finally block releases it on success and on failure alike.
                        MediaMetadataRetriever sourceCheck = new MediaMetadataRetriever();
                        try {
                            sourceCheck.setDataSource(activity.videoPath);
                        } catch (RuntimeException e) {
                            // An unreadable source ends this trim, so a later tap can try again.
                            activity.isTrimming = false;
                            throw e;
                        } finally {
                            try {
                                sourceCheck.release();
                            } catch (IOException ignored) {
                            }
                        }
                        String videoPath = activity.videoPath;
                        Objects.requireNonNull(videoPath);
                        File file = new File(videoPath);
                        Log.d("fileLength", "onClick: " + file.length() + " " + file.canExecute());
                        // The progress dialog appears only when dismissRunnable is set, and it is
                        // built on the callback's host activity, not on the activity field.
                        TrimCallback callback = activity.dismissRunnable;
                        if (callback != null) {
                            VideoTrimActivity host = (VideoTrimActivity) callback.host;
                            try {
                                AlertDialog.Builder builder = new AlertDialog.Builder(host);
                                builder.setView(2131558452);
                                builder.setCancelable(false);
                                AlertDialog dialog = builder.create();
                                // The dialog is stored in host.progressDialog before it is shown,
                                // so other code can reach it later.
                                host.progressDialog = dialog;
                                Objects.requireNonNull(dialog);
                                dialog.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // VideoTrimTask reads seekPositionMs and durationMs when it runs, not when
                        // it is submitted.
                        TaskExecutor.instance.submit(new VideoTrimTask(file, activity));
                    }
                }
                return null;
            }
            default: {
                activity.finish();
                return null;
            }
        }
    }
}
