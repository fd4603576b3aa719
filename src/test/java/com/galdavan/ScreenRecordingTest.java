/*
 * Drives a screen recording end to end through the app's own classes under Robolectric:
 * TransparentWidgetActivity asks for microphone permission and capture consent, the consent result
 * starts ScreenRecordService, and the test then runs that service by hand with the intent it was
 * started with. Stop, pause and resume come from NotificationReceiver, HomeClickListener, a shake
 * or the projection ending. The tests then check the recorder state, the save dialog started as
 * CustomServicesDialogActivity and the broadcasts. setUp() resets the static RecordingState and
 * consent fields, because those statics carry over between tests. The helpers drain Robolectric's
 * queues of started and stopped services, so each intent can be read only once.
 */
package com.galdavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.jalterio.R;
import com.jalterio.services.HomeForegroundService;
import com.jalterio.services.RecordingWidgetService;
import com.jalterio.shakesensor.ShakeService;
import com.jalterio.ui.CustomServicesDialogActivity;
import com.jalterio.ui.TransparentWidgetActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.time.Duration;

import app.tabs.HomeClickListener;
import app.tabs.HomeFragment;
import device.ShadowMediaProjection;
import state.RecordingState;

/** J6-J9, J11: a recording from the capture consent to the save dialog, through the app's own classes. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMediaProjection.class, ShadowMediaProjection.ShadowManager.class, ScreenRecordingTest.ShadowPausingRecorder.class})
public class ScreenRecordingTest {
    /** Robolectric's recorder has no paused state: this one keeps what pause() and resume() leave. */
    @Implements(MediaRecorder.class)
    public static class ShadowPausingRecorder extends ShadowMediaRecorder {
        /**
         * False until pause() runs and false again after resume(), so the test can see which call
         * came last.
         */
        boolean paused;

        /**
         * The framework's pause() and resume() bodies are replaced by these two setters on every
         * MediaRecorder while this shadow is configured.
         */
        @Implementation
        protected void pause() {
            paused = true;
        }

        @Implementation
        protected void resume() {
            paused = false;
        }
    }

    private Application app;
    private ShadowApplication shadowApp;
    private SharedPreferences prefs;
    private ActivityController<TransparentWidgetActivity> activity;
    // Set by startRecording(); the notification and pause tests deliver later intents to this
    // controller or destroy it.
    private ServiceController<ScreenRecordService> service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowApp = shadowOf(app);
        // The app reads its recording options from this preferences file, so tests write their
        // settings here before starting a recording.
        prefs = app.getSharedPreferences("ScreenRecordingPreference", Context.MODE_PRIVATE);
        // The phone has an accelerometer (the consent is asked only after it is looked up).
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // Without an accelerometer the consent flow would take another path;
        // permissionAndConsentBranches removes it to check that path separately.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // These statics outlive a test, so each test starts with no save screen open, no recording
        // running and no stored consent data.
        RecordingState.isSaveScreenShown = false;
        RecordingState.isRecording = false;
        ScreenRecordService.resultData = null;
    }

    private static void idle() {
        // Runs every task already posted to the main looper without moving the clock, so delayed
        // work such as the countdown still waits.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens TransparentWidgetActivity as the start buttons do and answers the capture consent. */
    private Intent answerConsent(int result) {
        // setup() runs the activity to resumed, at which point it has asked for capture consent
        // through startActivityForResult.
        activity = Robolectric.buildActivity(TransparentWidgetActivity.class).setup();
        ShadowActivity shadow = shadowOf(activity.get());
        ShadowActivity.IntentForResult consent = shadow.getNextStartedActivityForResult();
        assertNotNull("capture consent asked", consent);
        // An accepted consent carries an empty data intent and a refused one carries none. The
        // answer goes back through the activity's result callback.
        shadow.receiveResult(consent.intent, result, result == Activity.RESULT_OK ? new Intent() : null);
        idle();
        // Returns null when the consent produced no ScreenRecordService start, for example after
        // RESULT_CANCELED.
        return nextStartedService(ScreenRecordService.class);
    }

    // Keeps every started-service intent drained by nextStartedService, so a later check can still
    // find one that was consumed while searching for another type.
    private final java.util.List<Intent> seen = new java.util.ArrayList<>();

    // Intents dequeued before the match are gone from the application's queue and survive only in
    // seen.
    private Intent nextStartedService(Class<?> type) {
        Intent intent;
        while ((intent = shadowApp.getNextStartedService()) != null) {
            seen.add(intent);
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
        }
        return null;
    }

    // Also drains the stopped-service queue up to the first match, so a second call for the same
    // stop returns false.
    private boolean stopped(Class<?> type) {
        Intent intent;
        while ((intent = shadowApp.getNextStoppedService()) != null) {
            if (intent.getComponent().getClassName().equals(type.getName())) {
                return true;
            }
        }
        return false;
    }

    /** The started-service intent runs in the service, as Android would run it. */
    private ScreenRecordService startRecording() {
        Intent start = answerConsent(Activity.RESULT_OK);
        assertNotNull("ScreenRecordService started", start);
        // Flags 0 and start id 1 mark the first start. idle() then lets the service finish the
        // work it posted during onStartCommand.
        service = Robolectric.buildService(ScreenRecordService.class, start).create().startCommand(0, 1);
        idle();
        return service.get();
    }

    /** What the recorder's listener asks of the service (pause / resume / stop) is done by the service. */
    private void deliverServiceCommands() {
        Intent intent;
        while ((intent = shadowApp.getNextStartedService()) != null) {
            if (intent.getComponent().getClassName().equals(ScreenRecordService.class.getName())) {
                service.withIntent(intent).startCommand(0, 2);
            }
        }
        if (shadowApp.getNextStoppedService() != null) {
            service.destroy();
        }
    }

    @Test
    public void consentStartsRecordingIntoMoviesScreenRecorder() {
        // With these settings the recorder should capture 1280x720 and use the camcorder audio
        // source; the quality value decides the frame rate and bit rate checked below.
        prefs.edit().putString("key_resolution", "1280x720").putString("key_quality", "High Quality")
                .putString("key_audio_source", "CAMCODER").apply();
        // Granting RECORD_AUDIO first means the activity goes straight to capture consent and the
        // recording gets an audio source.
        shadowApp.grantPermissions(Manifest.permission.RECORD_AUDIO);

        ScreenRecordService recording = startRecording();

        ShadowMediaRecorder recorder = shadowOf(recording.mediaRecorder);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        // The recording is written to the public Movies directory under a ScreenRecorder folder,
        // which the service must create.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "ScreenRecorder");
        assertTrue(dir.isDirectory());
        assertEquals(dir + "/" + ScreenRecordService.fileName, recorder.getOutputPath());
        // The file name is the start time as year-month-day_hour-minute-second, for example
        // 2024-01-01_10-00-00.mp4.
        assertTrue(ScreenRecordService.fileName,
                ScreenRecordService.fileName.matches("\\d{4}-\\d\\d-\\d\\d_\\d\\d-\\d\\d-\\d\\d\\.mp4"));
        assertEquals(1280, recorder.getVideoWidth());
        assertEquals(720, recorder.getVideoHeight());
        assertEquals(48, recorder.getVideoFrameRate());
        assertEquals(7500000, recorder.getVideoEncodingBitRate());
        assertEquals(MediaRecorder.AudioSource.CAMCORDER, recorder.getAudioSource());
        // A recording service must run in the foreground, so a foreground notification has to be
        // posted.
        assertNotNull(shadowOf(recording).getLastForegroundNotification());
        assertTrue(RecordingState.isRecording);
        // The transparent activity has done its job once the service starts and must finish
        // itself.
        assertTrue(activity.get().isFinishing());
    }

    @Test
    public void permissionAndConsentBranches() {
        // Audio refused: the consent is still asked, and the recording then has no sound.
        activity = Robolectric.buildActivity(TransparentWidgetActivity.class).setup();
        ShadowActivity shadow = shadowOf(activity.get());
        ShadowActivity.PermissionsRequest ask = shadow.getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, ask.requestedPermissions[0]);
        // Consumes the permission dialog's start, so the next assertion sees only a consent
        // request, if any.
        shadow.getNextStartedActivityForResult(); // the permission dialog
        assertNull("no consent before the answer", shadow.getNextStartedActivityForResult());
        // -1 is PackageManager.PERMISSION_DENIED, and the activity should still go on to ask for
        // capture consent.
        activity.get().onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{-1});
        // The consent request is recognised by having the same component as the system's own
        // screen-capture intent.
        assertEquals(MediaProjectionManager.class.cast(app.getSystemService(Context.MEDIA_PROJECTION_SERVICE))
                .createScreenCaptureIntent().getComponent(), shadow.getNextStartedActivityForResult().intent.getComponent());

        // Consent refused: nothing is recorded, the shake watch stops and the activity closes.
        shadowApp.grantPermissions(Manifest.permission.RECORD_AUDIO);
        // answerConsent builds a fresh activity with audio granted, so this refusal tests the
        // consent result alone.
        assertNull(answerConsent(Activity.RESULT_CANCELED));
        assertTrue(activity.get().isFinishing());
        // The shake watcher started with the flow must be stopped when the user refuses consent.
        assertTrue(stopped(ShakeService.class));

        // A phone without an accelerometer is asked for consent all the same.
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // Removing the default accelerometer checks that the consent request does not depend on
        // finding one.
        shadowOf(sensors).removeSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER));
        TransparentWidgetActivity noSensor = Robolectric.buildActivity(TransparentWidgetActivity.class).setup().get();
        assertNotNull(shadowOf(noSensor).getNextStartedActivityForResult());

        // The save screen of the last recording still open: no new consent.
        RecordingState.isSaveScreenShown = true;
        TransparentWidgetActivity blocked = Robolectric.buildActivity(TransparentWidgetActivity.class).setup().get();
        assertNull(shadowOf(blocked).getNextStartedActivityForResult());
        // Neither a stop nor a start of ScreenRecordService may result from the blocked attempt.
        assertTrue(stopped(ScreenRecordService.class) == false && nextStartedService(ScreenRecordService.class) == null);
        assertEquals("First cross the Recording Saved screen!", ShadowToast.getTextOfLatestToast());
        assertTrue(blocked.isFinishing());
    }

    @Test
    public void startTimerCountsDownBeforeRecording() {
        // A 3s start timer makes the service show a countdown overlay and start the recorder only
        // after it ends.
        prefs.edit().putString("key_start_timer", "3s").apply();
        shadowApp.grantPermissions(Manifest.permission.RECORD_AUDIO);

        ScreenRecordService recording = startRecording();
        // No recorder exists during the countdown; one appears only when the countdown reaches its
        // end.
        assertNull(recording.mediaRecorder);
        TextView label = null;
        // Looks through every view the service added to its window manager for the one holding the
        // countdown text.
        for (android.view.View view : ((ShadowWindowManagerImpl) Shadow.extract(recording.windowManager)).getViews()) {
            label = view.findViewById(R.id.countdownText);
        }
        assertNotNull("countdown overlay shown", label);
        idle();
        assertTrue(label.isAttachedToWindow());

        // After 1100 ms the first one-second tick has run, so the text has gone from 3 to 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("2", label.getText().toString());
        // After 3100 ms in total the countdown is over: the recorder is recording and the overlay
        // has been removed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recording.mediaRecorder).getState());
        assertFalse("countdown overlay removed", label.isAttachedToWindow());
    }

    @Test
    public void stopDuringTheCountdownEndsItAndNamesNoOlderFile() {
        prefs.edit().putString("key_start_timer", "3s").apply();
        shadowApp.grantPermissions(Manifest.permission.RECORD_AUDIO);
        // A name left over from an earlier recording, so the test can see that a stop during the
        // countdown does not pass it to the save dialog.
        ScreenRecordService.fileName = "2024-01-01_10-00-00.mp4"; // the last recording's
        ScreenRecordService recording = startRecording();
        android.view.View overlay = null;
        for (android.view.View view : ((ShadowWindowManagerImpl) Shadow.extract(recording.windowManager)).getViews()) {
            // Keeps the root view that holds the countdown text, so its attachment can be checked
            // after the stop.
            overlay = view.findViewById(R.id.countdownText) != null ? view : overlay;
        }

        // The notification's stop action reaches the service through this receiver, as a tap on
        // the notification would.
        new NotificationReceiver().onReceive(app, new Intent("STOP_ACTION"));
        idle();
        assertTrue(stopped(ScreenRecordService.class));
        // Robolectric does not destroy a stopped service by itself, so the test destroys it to run
        // its teardown.
        service.destroy();
        Intent dialog = shadowApp.getNextStartedActivity();
        assertEquals(CustomServicesDialogActivity.class.getName(), dialog.getComponent().getClassName());
        assertNull(dialog.getStringExtra("fileName"));
        assertFalse("countdown overlay removed", overlay.isAttachedToWindow());
        // Four seconds is past the three-second countdown, so a timer that was not cancelled would
        // have created a recorder by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull("no recording after the stop", recording.mediaRecorder);
    }

    @Test
    public void stopFromNotificationSavesAndOpensSaveDialog() {
        shadowApp.grantPermissions(Manifest.permission.RECORD_AUDIO);
        ScreenRecordService recording = startRecording();
        // The recorder, path and projection are read before the stop, so they can still be checked
        // after the service's teardown has run.
        MediaRecorder recorder = recording.mediaRecorder;
        String path = ScreenRecordService.filePath;
        MediaProjection projection = ScreenRecordService.mediaProjection;

        new NotificationReceiver().onReceive(app, new Intent("STOP_ACTION"));
        idle();

        assertTrue(stopped(ScreenRecordService.class));
        service.destroy();
        // After the stop the recorder must be released, not only stopped, and the projection must
        // be stopped as well.
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
        assertTrue(((ShadowMediaProjection) Shadow.extract(projection)).stopped);
        Intent dialog = shadowApp.getNextStartedActivity();
        assertEquals(CustomServicesDialogActivity.class.getName(), dialog.getComponent().getClassName());
        // The save dialog is opened in its save mode and is given the name of the file just
        // written.
        assertTrue(dialog.getBooleanExtra("isSaveDialogShow", false));
        assertEquals(new File(path).getName(), dialog.getStringExtra("fileName"));
        assertTrue(shadowApp.getBroadcastIntents().stream().anyMatch(i -> "updateUi".equals(i.getAction())));
        // After recording ends, the service starts HomeForegroundService and sends an updateUi
        // broadcast.
        assertNotNull(nextStartedService(HomeForegroundService.class));
        assertFalse(RecordingState.isRecording);
    }


    @Test
    public void hiddenRecordResultSkipsTheSaveDialog() {
        // With the result hidden, the recording still ends and broadcasts updateUi, but no save
        // dialog opens.
        prefs.edit().putBoolean("key_hide_record_result", true).apply();
        shadowApp.grantPermissions(Manifest.permission.RECORD_AUDIO);
        startRecording();

        // The projection ended by the system (the status-bar "stop sharing") stops the recording too.
        ScreenRecordService.mediaProjection.stop();
        idle();

        assertTrue(stopped(ScreenRecordService.class));
        Intent started;
        // Checks every queued activity start, so the dialog may not appear anywhere in the queue.
        while ((started = shadowApp.getNextStartedActivity()) != null) {
            assertFalse(started.getComponent().getClassName().equals(CustomServicesDialogActivity.class.getName()));
        }
        assertTrue(shadowApp.getBroadcastIntents().stream().anyMatch(i -> "updateUi".equals(i.getAction())));
    }

    @Test
    public void recorderErrorReachesOnRecordingError() {
        shadowApp.grantPermissions(Manifest.permission.RECORD_AUDIO);
        ScreenRecordService recording = startRecording();

        // The test calls the recorder's registered error listener directly. The service must show
        // the error toast and clear RecordingState.isRecording.
        shadowOf(recording.mediaRecorder).getErrorListener().onError(recording.mediaRecorder, 1, 0);
        idle();

        assertEquals("Error on Recording!", ShadowToast.getTextOfLatestToast());
        assertFalse(RecordingState.isRecording);
    }

    @Test
    public void pauseAndResumeFromNotification() {
        shadowApp.grantPermissions(Manifest.permission.RECORD_AUDIO);
        ScreenRecordService recording = startRecording();
        // Drops the intents queued while starting, so the next ScreenRecordService intent found is
        // the one the pause produced.
        shadowApp.clearStartedServices();

        // The receiver does not pause the recorder itself but starts the service again with
        // ACTION_PAUSE, and likewise ACTION_RESUME for resume.
        new NotificationReceiver().onReceive(app, new Intent("Pause_ACTION"));
        idle();
        Intent pause = nextStartedService(ScreenRecordService.class);
        assertEquals(ScreenRecordService.ACTION_PAUSE, pause.getAction());
        new NotificationReceiver().onReceive(app, new Intent("Resume_ACTION"));
        idle();
        Intent resume = nextStartedService(ScreenRecordService.class);
        assertEquals(ScreenRecordService.ACTION_RESUME, resume.getAction());
        ShadowPausingRecorder recorder = Shadow.extract(recording.mediaRecorder);
        // Start ids 2 and 3 follow the first start. Each intent goes to the running service and is
        // checked against the shadow's paused flag.
        service.withIntent(pause).startCommand(0, 2);
        assertTrue("recorder paused", recorder.paused);
        service.withIntent(resume).startCommand(0, 3);
        assertFalse("recorder resumed", recorder.paused);
    }

    @Test
    public void homePauseAndResumeWorkWithoutTheWidget() {
        shadowApp.grantPermissions(Manifest.permission.RECORD_AUDIO);
        startRecording();
        shadowApp.clearStartedServices();
        // A null recordIcon means the floating widget is not shown, so the home screen must pause
        // and resume without it.
        RecordingWidgetService.recordIcon = null;
        HomeFragment home = new HomeFragment();

        // The clock moves 2 s before each click, keeping the clicks apart in main-looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // In the HomeClickListener the value 2 leads to a pause request and 3 to a resume request,
        // both sent as ScreenRecordService intents.
        new HomeClickListener(home, 2).onClick(null);
        idle();
        assertEquals(ScreenRecordService.ACTION_PAUSE, nextStartedService(ScreenRecordService.class).getAction());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        new HomeClickListener(home, 3).onClick(null);
        idle();
        assertEquals(ScreenRecordService.ACTION_RESUME, nextStartedService(ScreenRecordService.class).getAction());
    }

    @Test
    public void shakeStopsTheRecording() {
        prefs.edit().putBoolean("key_shake_to_stop_recording", true).apply();
        shadowApp.grantPermissions(Manifest.permission.RECORD_AUDIO);
        startRecording();
        // startRecording's search for ScreenRecordService already drained the ShakeService start,
        // so it is looked up among the seen intents.
        assertTrue("ShakeService started with the consent", seen.stream()
                .anyMatch(i -> i.getComponent().getClassName().equals(ShakeService.class.getName())));
        ServiceController<ShakeService> shake = Robolectric.buildService(ShakeService.class).create().startCommand(0, 1);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        // A reading of (0, 0, 9.8) is gravity alone on one axis and must not count as a shake.
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accelerometer, new float[]{0f, 0f, 9.8f}).build());
        idle();
        assertFalse("the phone at rest is no shake", stopped(ScreenRecordService.class));
        // A reading of (20, 20, 20) has a magnitude of about 34.6, far above gravity, and counts
        // as a shake.
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accelerometer, new float[]{20f, 20f, 20f}).build());
        idle();

        // The shake service stops itself and must unregister from the accelerometer once
        // destroyed. It also stops the recording, which opens the save dialog.
        assertTrue(shadowOf(shake.get()).isStoppedBySelf());
        shake.destroy();
        assertFalse("the stopped service leaves the accelerometer", shadowOf(sensors).hasListener(shake.get()));
        assertTrue(stopped(ScreenRecordService.class));
        assertEquals(CustomServicesDialogActivity.class.getName(),
                shadowApp.getNextStartedActivity().getComponent().getClassName());
    }
}
