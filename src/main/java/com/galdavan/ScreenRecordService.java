package com.galdavan;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.ResultReceiver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.jalterio.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.recorder.ProjectionStopCallback;
import app.recorder.RecorderErrorListener;
import app.recorder.RecordingCountdownTimer;
import helpers.PreferenceHelper;

/**
 * The screen-recording service. ScreenRecorder starts it with the capture consent (extras "code" and
 * "data"), the recorder settings and a "listener" ResultReceiver. It shows the recording
 * notification, runs the start countdown when key_start_timer is set, then records the projection
 * with MediaRecorder into Movies/ScreenRecorder/<yyyy-MM-dd_HH-mm-ss>.mp4. Everything it reports
 * (start, error, the notification and widget actions) goes to that receiver with result code -1.
 * Stopping the service finishes and keeps the file.
 */
public class ScreenRecordService extends Service {
    /** Start-command actions sent by ScreenRecorder.pause() / resume(). */
    public static final String ACTION_PAUSE = "pause";
    public static final String ACTION_RESUME = "resume";

    public static MediaProjection mediaProjection;
    /** The start intent of the current recording; its "listener" extra receives the controls. */
    public static Intent resultData;
    /** Full path and name of the file this (or the just stopped) recording writes; null until it records. */
    public static String filePath;
    public static String fileName;
    /** How long a start tap blocks further start taps (ResetFlagRunnable clears the flag). */
    public static long resetDelay = 2500;

    public Handler handler;
    public WindowManager windowManager;
    public MediaRecorder mediaRecorder;
    public VirtualDisplay virtualDisplay;
    public ProjectionStopCallback projectionCallback;
    /** The start countdown, if one was shown; it ends with the service. */
    public RecordingCountdownTimer countdown;

    // The static controls: each sends its key to the current recording's listener.

    public static void pause() {
        sendToListener("Pause_action_perform");
    }

    public static void resume() {
        sendToListener("Resume_action_perform");
    }

    public static void stop() {
        sendToListener("Stop_action_perform");
    }

    public static void toggleCamera() {
        sendToListener("Camera_action_perform");
    }

    public static void startRecording() {
        sendToListener("onStart");
    }

    /** Without a recording (no start intent stored) there is nobody to tell, and nothing is sent. */
    private static void sendToListener(String key) {
        Intent intent = resultData;
        if (intent == null) {
            return;
        }
        ResultReceiver receiver = intent.getParcelableExtra("listener");
        if (receiver != null) {
            Bundle bundle = new Bundle();
            bundle.putString(key, key + " was passed");
            receiver.send(Activity.RESULT_OK, bundle);
        }
    }

    private static void sendError(Intent intent, String reason) {
        ResultReceiver receiver = intent.getParcelableExtra("listener");
        if (receiver != null) {
            Bundle bundle = new Bundle();
            bundle.putString("errorReason", reason);
            receiver.send(Activity.RESULT_OK, bundle);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler(Looper.getMainLooper());
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return START_NOT_STICKY;
        }
        String action = intent.getAction();
        if (ACTION_PAUSE.equals(action)) {
            if (mediaRecorder != null) {
                mediaRecorder.pause();
            }
            return START_NOT_STICKY;
        }
        if (ACTION_RESUME.equals(action)) {
            if (mediaRecorder != null) {
                mediaRecorder.resume();
            }
            return START_NOT_STICKY;
        }
        resultData = intent;
        // Until this recording writes its own file, the save dialog must not name the last one's.
        filePath = null;
        fileName = null;
        Notification notification = buildNotification();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(101, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
        } else {
            startForeground(101, notification);
        }
        // key_start_timer holds "3s", "4s", "5s", "9s" or "off".
        long countdownMs = 0;
        String timer = PreferenceHelper.getDefaultSharedPreferences(this).getString("key_start_timer", null);
        if (timer != null && timer.endsWith("s")) {
            try {
                countdownMs = Long.parseLong(timer.substring(0, timer.length() - 1)) * 1000;
            } catch (NumberFormatException ignored) {
            }
        }
        if (countdownMs > 0) {
            showCountdown(intent, countdownMs);
        } else {
            startRecording(intent);
        }
        return START_NOT_STICKY;
    }

    /** Shows the seconds left over the screen; RecordingCountdownTimer removes it and starts. */
    private void showCountdown(Intent intent, long countdownMs) {
        View overlay = LayoutInflater.from(this).inflate(R.layout.service_countdown, null);
        TextView label = overlay.findViewById(R.id.countdownText);
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        try {
            windowManager.addView(overlay, params);
        } catch (RuntimeException e) {
            // Without the overlay permission there is nothing to count on: record at once.
            startRecording(intent);
            return;
        }
        countdown = (RecordingCountdownTimer) new RecordingCountdownTimer(label, this, overlay, intent, countdownMs).start();
    }

    /** Prepares MediaRecorder from the intent's settings, mirrors the projection into it and starts. */
    public void startRecording(Intent intent) {
        int resultCode = intent.getIntExtra("code", -1);
        Intent data = intent.getParcelableExtra("data");
        boolean recordAudio = intent.getBooleanExtra("audio", true);
        int width = intent.getIntExtra("width", 426);
        int height = intent.getIntExtra("height", 240);
        String outputPath = intent.getStringExtra("path");
        if (outputPath == null) {
            outputPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) + "/ScreenRecorder";
        }
        File dir = new File(outputPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        fileName = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.getDefault()).format(new Date()) + ".mp4";
        filePath = outputPath + "/" + fileName;
        try {
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setOnErrorListener(new RecorderErrorListener(intent));
            if (recordAudio) {
                mediaRecorder.setAudioSource(intent.getIntExtra("audioSource", MediaRecorder.AudioSource.MIC));
            }
            mediaRecorder.setVideoSource(intent.getIntExtra("videoSource", MediaRecorder.VideoSource.SURFACE));
            mediaRecorder.setOutputFormat(intent.getIntExtra("outputFormat", MediaRecorder.OutputFormat.MPEG_4));
            mediaRecorder.setOutputFile(filePath);
            mediaRecorder.setVideoSize(width, height);
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            if (recordAudio) {
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                mediaRecorder.setAudioEncodingBitRate(128000);
                mediaRecorder.setAudioSamplingRate(44100);
            }
            mediaRecorder.setVideoEncodingBitRate(intent.getIntExtra("bitRate", 12000000));
            mediaRecorder.setVideoFrameRate(intent.getIntExtra("frameRate", 60));
            mediaRecorder.prepare();

            MediaProjectionManager manager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            mediaProjection = manager.getMediaProjection(resultCode, data);
            // The callback must be registered before the virtual display is created.
            projectionCallback = new ProjectionStopCallback(this, 0);
            mediaProjection.registerCallback(projectionCallback, handler);
            int densityDpi = getResources().getDisplayMetrics().densityDpi;
            virtualDisplay = mediaProjection.createVirtualDisplay("ScreenRecordService", width, height, densityDpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, mediaRecorder.getSurface(), null, null);
            mediaRecorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            releaseRecorder();
            sendError(intent, String.valueOf(e.getMessage()));
            stopSelf();
            return;
        }
        sendToListener("onStart");
    }

    /** The system ended the projection: the recording stops as if stopped from the app. */
    public void onProjectionStopped() {
        stop();
    }

    private Notification buildNotification() {
        String channelId = "ScreenRecordChannel";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, getString(R.string.recording_channel_name),
                    NotificationManager.IMPORTANCE_LOW);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        return new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.ic_notification)
                .setContentTitle(getString(R.string.recording_notification_title))
                .setOngoing(true)
                .addAction(0, getString(R.string.recording_action_pause), actionIntent("Pause_ACTION", 1))
                .addAction(0, getString(R.string.recording_action_resume), actionIntent("Resume_ACTION", 2))
                .addAction(0, getString(R.string.recording_action_stop), actionIntent("STOP_ACTION", 3))
                .addAction(0, getString(R.string.recording_action_camera), actionIntent("Camera_ACTION", 4))
                .addAction(0, getString(R.string.recording_action_screenshot), actionIntent("Screenshot_ACTION", 5))
                .build();
    }

    private PendingIntent actionIntent(String action, int requestCode) {
        Intent intent = new Intent(this, NotificationReceiver.class).setAction(action);
        return PendingIntent.getBroadcast(this, requestCode, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    /** Stops and releases whatever of the recording exists; the file written so far is kept. */
    private void releaseRecorder() {
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
        if (mediaProjection != null) {
            // Unregistered first, so our own stop() does not come back as a projection stop.
            if (projectionCallback != null) {
                mediaProjection.unregisterCallback(projectionCallback);
            }
            mediaProjection.stop();
            mediaProjection = null;
        }
    }

    @Override
    public void onDestroy() {
        if (countdown != null) {
            countdown.cancel();
            if (countdown.overlay.isAttachedToWindow()) {
                windowManager.removeViewImmediate(countdown.overlay);
            }
        }
        releaseRecorder();
        resultData = null;
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
