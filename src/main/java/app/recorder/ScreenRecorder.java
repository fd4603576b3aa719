/*
 * Settings are stored through the setters and read only when startProjection runs, so they must be
 * set before it. startProjection packs them, with the capture consent's result code and data, into
 * a foreground-service intent for ScreenRecordService. pause and resume send action intents to the
 * same service and, when a RecordingWidgetService instance exists, mirror the state on it.
 */
package app.recorder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.galdavan.ScreenRecordService;
import com.jalterio.services.RecordingWidgetService;

/**
 * The recorder front: collects the recording settings, starts ScreenRecordService with the capture
 * consent and a RecorderResultReceiver that hands the service's reports back to listener.
 */
public class ScreenRecorder {
    public final Context context;
    public final RecordingCallback listener;
    public boolean saveToGallery;
    public boolean showNotification;
    /**
     * These defaults apply when the matching setter is never called: audio on, microphone input,
     * surface video and MPEG-4 output.
     */
    public boolean recordAudio = true;
    public int audioSource = MediaRecorder.AudioSource.MIC;
    public int videoSource = MediaRecorder.VideoSource.SURFACE;
    public int outputFormat = MediaRecorder.OutputFormat.MPEG_4;
    /**
     * width, height, bitRate and frameRate start at 0 and are passed on unchecked, so callers must
     * set them.
     */
    public int width;
    public int height;
    public int bitRate;
    public int frameRate;
    public String outputPath;

    public ScreenRecorder(Context context, RecordingCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setSaveToGallery(boolean saveToGallery) {
        this.saveToGallery = saveToGallery;
    }

    public void setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
    }

    public void setRecordAudio(boolean recordAudio) {
        this.recordAudio = recordAudio;
    }

    /** "DEFAULT", "MIC" or "CAMCODER" (the camcorder microphone). */
    public void setAudioSource(String source) {
        // A String switch throws NullPointerException on null. Any unknown name falls to the
        // microphone; for example, "MIC" or "VOICE" both give AudioSource.MIC.
        switch (source) {
            case "DEFAULT":
                audioSource = MediaRecorder.AudioSource.DEFAULT;
                break;
            case "CAMCODER":
                audioSource = MediaRecorder.AudioSource.CAMCORDER;
                break;
            default:
                audioSource = MediaRecorder.AudioSource.MIC;
        }
    }

    /** The screen is always recorded from a surface; "DEFAULT" is that surface. */
    public void setVideoSource(String source) {
        // The argument is not read; every call yields SURFACE.
        videoSource = MediaRecorder.VideoSource.SURFACE;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setBitRate(int bitRate) {
        this.bitRate = bitRate;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    /** "MPEG_4"; anything else leaves the recorder's default format. */
    public void setOutputFormat(String format) {
        // The literal's equals accepts null. For example, "MPEG_4" gives MPEG_4, while "mp4" or
        // null gives DEFAULT.
        outputFormat = "MPEG_4".equals(format) ? MediaRecorder.OutputFormat.MPEG_4 : MediaRecorder.OutputFormat.DEFAULT;
    }

    /** The directory the recording is written to. */
    public void setOutputPath(String path) {
        this.outputPath = path;
    }

    public void startProjection(Intent data, int resultCode, Activity activity) {
        Intent service = new Intent(context, ScreenRecordService.class);
        // Each setting is copied into the intent here under a fixed key, so setter calls after
        // this point do not change a recording already started.
        service.putExtra("code", resultCode);
        service.putExtra("data", data);
        service.putExtra("audio", recordAudio);
        service.putExtra("audioSource", audioSource);
        service.putExtra("videoSource", videoSource);
        service.putExtra("outputFormat", outputFormat);
        service.putExtra("width", width);
        service.putExtra("height", height);
        service.putExtra("bitRate", bitRate);
        service.putExtra("frameRate", frameRate);
        service.putExtra("path", outputPath);
        // The receiver is given this recorder and a Handler bound to the main looper.
        service.putExtra("listener", new RecorderResultReceiver(this, new Handler(Looper.getMainLooper())));
        // The service is started through the activity, not the stored context. ContextCompat uses
        // startService instead on platforms older than API 26.
        ContextCompat.startForegroundService(activity, service);
    }

    /** Pauses the recorder and shows the paused state on the widget, Home and Recordings tabs. */
    public void pause() {
        // The recorder is paused through the service even when no widget instance exists; only the
        // widget update is skipped then.
        context.startService(new Intent(context, ScreenRecordService.class).setAction(ScreenRecordService.ACTION_PAUSE));
        RecordingWidgetService widget = RecordingWidgetService.instance;
        if (widget != null) {
            widget.pauseRecording();
        }
    }

    /** Resumes the recorder and shows the running state again. */
    public void resume() {
        // Mirrors pause: the resume action goes to the service first, then the widget shows
        // running again if it exists.
        context.startService(new Intent(context, ScreenRecordService.class).setAction(ScreenRecordService.ACTION_RESUME));
        RecordingWidgetService widget = RecordingWidgetService.instance;
        if (widget != null) {
            widget.resumeRecording();
        }
    }
}
