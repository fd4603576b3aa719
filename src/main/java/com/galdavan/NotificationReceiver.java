/*
 * Handles the action buttons of a recording notification: each broadcast action string maps to one
 * static call on ScreenRecordService, or, for screenshots, to a ResultReceiver callback. Pausing
 * first stores a timer offset in RecordingState and then pauses the service. Every branch swallows
 * exceptions and returns, so a failing action never escapes the receiver.
 */
package com.galdavan;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.os.SystemClock;

import timer.RecordingTimer;

import state.RecordingState;

public final class NotificationReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // A broadcast with no action, or with an action not listed below, does nothing.
        String action = intent.getAction();
        if (action != null) {
            // Failures of the notification actions are ignored
            switch (action.hashCode()) {
                // The cases are String.hashCode values of the action names, and each is confirmed
                // with equals, so a different string with the same hash reaches a plain return.
                case -1812858768:
                    if (action.equals("Camera_ACTION")) {
                        try {
                            ScreenRecordService.toggleCamera();
                            return;
                        } catch (Exception ignored) {
                            return;
                        }
                    }
                    return;
                case -1175598829:
                    if (action.equals("STOP_ACTION")) {
                        try {
                            ScreenRecordService.stop();
                            return;
                        } catch (Exception ignored) {
                            return;
                        }
                    }
                    return;
                case 579017919:
                    if (action.equals("Pause_ACTION")) {
                        try {
                            // The offset is saved before the service is paused, and the pause
                            // still runs if reading the timer throws.
                            long base = RecordingTimer.getInstance().getBase();
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            // This stores base minus now: with base 10000 and now 25000 the result
                            // is -15000, the negative of the time since base.
                            RecordingState.pausedElapsed = base - elapsedRealtime;
                        } catch (Exception ignored) {
                        }
                        try {
                            ScreenRecordService.pause();
                            return;
                        } catch (Exception ignored) {
                            return;
                        }
                    }
                    return;
                case 679983720:
                    if (action.equals("Resume_ACTION")) {
                        try {
                            ScreenRecordService.resume();
                            return;
                        } catch (Exception ignored) {
                            return;
                        }
                    }
                    return;
                case 2066836239:
                    if (action.equals("Screenshot_ACTION")) {
                        try {
                            // The service's stored start intent carries the ResultReceiver under
                            // "listener". If resultData is null, the check throws and the catch
                            // turns that into a silent return.
                            Intent startIntent = ScreenRecordService.resultData;
                            Intrinsics.checkNotNull(startIntent);
                            ResultReceiver resultReceiver = startIntent.getParcelableExtra("listener");
                            Bundle bundle = new Bundle();
                            bundle.putString("Screenshot_action_perform", "Screenshot_action_perform was passed");
                            // With no listener in the intent, the request is dropped; otherwise
                            // the listener gets RESULT_OK with the marker string.
                            if (resultReceiver != null) {
                                resultReceiver.send(Activity.RESULT_OK, bundle);
                                return;
                            }
                            return;
                        } catch (Exception ignored) {
                            return;
                        }
                    }
                    return;
                default:
                    return;
            }
        }
    }
}
