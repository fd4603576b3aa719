/*
 * Turns result bundles sent to a ScreenRecorder's receiver into recorder actions: listener
 * callbacks, pause and resume, stopping the record service, or launching the camera service or the
 * screenshot screen. Only RESULT_OK results are read. All seven string keys are fetched, and the
 * first non-null one in a fixed priority order decides the single action taken. Exceptions thrown
 * while reading or acting are printed and swallowed.
 */
package app.recorder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.galdavan.ScreenRecordService;
import com.jalterio.services.CameraService;
import com.jalterio.ui.RecordingPermissionsRequestActivity;
import com.jalterio.ui.ScreenshotActivity;
import com.jalterio.ui.TransparentWidgetActivity;

public final class RecorderResultReceiver extends ResultReceiver {
    public final ScreenRecorder owner;

    public RecorderResultReceiver(ScreenRecorder owner, Handler handler) {
        super(handler);
        this.owner = owner;
    }

    @Override
    public final void onReceiveResult(int resultCode, Bundle resultData) {
        super.onReceiveResult(resultCode, resultData);
        String errorReason;
        String onStart;
        String pauseAction;
        String resumeAction;
        String stopAction;
        String cameraAction;
        String screenshotAction;
        // A null resultData with RESULT_OK throws NullPointerException here, which the catch below
        // turns into a silent return.
        try {
            if (resultCode == Activity.RESULT_OK) {
                errorReason = resultData.getString("errorReason");
                onStart = resultData.getString("onStart");
                pauseAction = resultData.getString("Pause_action_perform");
                resumeAction = resultData.getString("Resume_action_perform");
                stopAction = resultData.getString("Stop_action_perform");
                cameraAction = resultData.getString("Camera_action_perform");
                screenshotAction = resultData.getString("Screenshot_action_perform");
            } else {
                Log.e("Recorder", "ResultData is null or resultCode is not OK");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        ScreenRecorder recorder = this.owner;
        try {
            // Priority order matters: a bundle holding both "errorReason" and "onStart" reports
            // only the error. RecorderErrorListener always sets "errorReason", so its bundles land
            // in this branch.
            if (errorReason != null) {
                recorder.listener.onRecordingError(errorReason);
            } else if (onStart != null) {
                recorder.listener.onRecordingStarted();
            } else if (stopAction != null) {
                // The record service is stopped before onRecordingComplete is called, so the
                // listener hears of completion only after the stop request has been made.
                Intent stopIntent = new Intent(recorder.context, ScreenRecordService.class);
                recorder.context.stopService(stopIntent);
                Log.d("fngjksdf", "onRecordingComplete: 111111111111111111111111");
                recorder.listener.onRecordingComplete();
            } else if (pauseAction != null) {
                recorder.pause();
            } else if (resumeAction != null) {
                recorder.resume();
            } else if (cameraAction != null) {
                // Assumes the listener is a TransparentWidgetActivity; any other listener type
                // throws ClassCastException, which the outer catch handles.
                Context context = ((TransparentWidgetActivity) recorder.listener);
                try {
                    // With CAMERA granted, the camera service starts directly; otherwise the
                    // permission request activity is opened instead, and the camera is not started
                    // in this call.
                    if (ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                        Intent cameraIntent = new Intent(context, CameraService.class);
                        context.startService(cameraIntent);
                    } else {
                        Intent permissionIntent = new Intent(context, RecordingPermissionsRequestActivity.class);
                        // Start the permission screen in a new recorder.
                        permissionIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(permissionIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (screenshotAction != null) {
                // Same cast assumption as the camera branch; a failure to start the activity is
                // printed and ignored here, without reaching the outer catch.
                Context context = ((TransparentWidgetActivity) recorder.listener);
                try {
                    Intent screenshotIntent = new Intent(context, ScreenshotActivity.class);
                    screenshotIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    screenshotIntent.putExtra("isDialogShow", false);
                    context.startActivity(screenshotIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
