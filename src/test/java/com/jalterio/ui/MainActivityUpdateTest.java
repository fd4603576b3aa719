/*
 * Checks the in-app update flow through log output captured by ShadowLog. Starting MainActivity
 * runs the update check, which logs that no update is available. An AppUpdateHandler is then fed
 * install states directly, and only the downloaded state leads to the two completeUpdate log lines
 * under "PlayCore".
 */
package com.jalterio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.ui.listeners.AppUpdateHandler;

import com.google.android.play.core.install.InstallState;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** J34: the in-app update check at MainActivity's start, and completing a downloaded update. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityUpdateTest {
    /**
     * Collects just the message texts logged under the tag, in the order they were logged.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void noUpdateOfferedAndDownloadedUpdateIsCompleted() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logs("forceAppUpdate").contains("No update available"));

        AppUpdateHandler handler = new AppUpdateHandler(activity);
        handler.onStateUpdate(new InstallState(2)); // downloading: nothing to do yet
        shadowOf(Looper.getMainLooper()).idle();
        // An empty PlayCore log shows that a download still in progress requests no completion.
        assertTrue(logs("PlayCore").isEmpty());

        handler.onStateUpdate(new InstallState(11)); // downloaded
        shadowOf(Looper.getMainLooper()).idle();
        String pkg = activity.getPackageName();
        // Exactly these two entries, in this order, show that completeUpdate was called once and
        // finished.
        assertEquals(List.of("AppUpdateService : completeUpdate(" + pkg + ")",
                "AppUpdateService : completeUpdate(" + pkg + ") done"), logs("PlayCore"));
    }
}
