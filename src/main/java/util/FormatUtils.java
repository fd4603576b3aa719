package util;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/** Duration and size texts of the video rows. */
public final class FormatUtils {
    private FormatUtils() {
    }

    /**
     * Duration of Movies/ScreenRecorder/<name> as "hh:mm:ss|" (the form the recordings loader compares with), or ""
     * when it can't be read.
     */
    public static String getDuration(Context context, String name) {
        String text = "";
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).toString() + "/ScreenRecorder/" + name;
            if (Build.VERSION.SDK_INT >= 29) {
                retriever.setDataSource(context, Uri.parse(path));
            } else {
                retriever.setDataSource(path);
            }
            String metadata = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (metadata != null) {
                long ms = Long.parseLong(metadata);
                long hours = TimeUnit.MILLISECONDS.toHours(ms);
                long minutes = TimeUnit.MILLISECONDS.toMinutes(ms) - TimeUnit.HOURS.toMinutes(hours);
                long seconds = TimeUnit.MILLISECONDS.toSeconds(ms) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(ms));
                text = String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds) + "|";
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (IOException ignored) {
            }
        }
        return text;
    }

    /** A file size in bytes as e.g. "512.0 B", "1.5 KB", "12.3 MB" (the gallery rows use the same form). */
    public static String formatSize(long size) {
        if (size <= 0) {
            return "0 B";
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int group = (int) (Math.log10(size) / Math.log10(1024));
        return String.format("%.1f %s", size / Math.pow(1024, group), units[group]);
    }
}
