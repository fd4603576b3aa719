/*
 * Exercises the floating recording widget service together with the switch listener and the
 * settings screen that start, stop and configure it. All of them share the
 * "ScreenRecordingPreference" preferences. Each test starts from a non-recording state set in
 * setUp and builds the service or a host activity through Robolectric. The widget is driven by
 * synthetic MotionEvents dispatched straight to its root view. Posted work is run by idling the
 * main looper, with timed idles after releases and before icon clicks, so later assertions see the
 * settled state. Several checks read the service's fields and its static recordIcon directly.
 */
package com.jalterio.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jalterio.R;
import com.jalterio.ui.FloatingButtonSettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

import listeners.ServiceSwitchListener;
import state.RecordingState;

/** J12-J13: the floating widget's switch, tap, drag, snap and remove, and its opacity setting. */
@RunWith(RobolectricTestRunner.class)
public class RecordingWidgetServiceTest {
    private Application app;
    private ShadowApplication shadowApp;
    /**
     * Opened under the same name the service, the switch listener and the settings screen write
     * to, so the tests can read what they stored.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowApp = shadowOf(app);
        prefs = app.getSharedPreferences("ScreenRecordingPreference", Context.MODE_PRIVATE);
        // RecordingState.isRecording is static, so a value left behind by an earlier test would
        // carry over; every test starts with recording off.
        RecordingState.isRecording = false;
    }

    /**
     * Runs every task already queued on the main looper without advancing the clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns an event with the same x and y as its raw position, for the caller to dispatch; it
     * is not recycled.
     */
    private static MotionEvent touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    @Test
    public void switchOnShowsTheWidgetOverlay() {
        // The switch listener needs a fragment attached to a live activity, so an empty one is
        // added and committed synchronously with commitNow before the switch is used.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "tab").commitNow();
        SwitchCompat serviceSwitch = new SwitchCompat(activity);
        serviceSwitch.setOnCheckedChangeListener(new ServiceSwitchListener(1, fragment));

        // Without the overlay permission the switch goes back off and the overlay settings open.
        ShadowSettings.setCanDrawOverlays(false);
        serviceSwitch.setChecked(true);
        assertFalse(serviceSwitch.isChecked());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowApp.getNextStartedActivity().getAction());

        ShadowSettings.setCanDrawOverlays(true);
        serviceSwitch.setChecked(true);
        // Robolectric only records the start request and does not create the service, so the test
        // builds the service itself from this recorded intent.
        Intent start = shadowApp.getNextStartedService();
        assertEquals(RecordingWidgetService.class.getName(), start.getComponent().getClassName());
        assertTrue(prefs.getBoolean("IsSercivestaed", false));
        RecordingWidgetService widget = Robolectric.buildService(RecordingWidgetService.class, start).create().get();
        // Creating the service attaches its widget view to a window.
        assertTrue(widget.widgetView.isAttachedToWindow());
        assertNotNull(widget.widgetView.findViewById(R.id.floatingButton));

        // A tap spreads the record, home, camera and screenshot icons over a backdrop.
        widget.widgetView.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        widget.widgetView.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 10, 10));
        idle();
        assertEquals("the remove target hides again", View.GONE, widget.removeTargetView.getVisibility());
        assertTrue(widget.widgetShown);
        assertTrue(widget.backdropLayout.isAttachedToWindow());
        assertTrue(widget.cameraContainer.isAttachedToWindow());
        assertTrue(widget.screenshotContainer.isAttachedToWindow());

        // Turning the switch off requests a stop of the same service class and stores false under
        // the started flag.
        serviceSwitch.setChecked(false);
        assertEquals(RecordingWidgetService.class.getName(), shadowApp.getNextStoppedService().getComponent().getClassName());
        assertFalse(prefs.getBoolean("IsSercivestaed", true));
    }

    @Test
    public void dragOntoTheRemoveTargetRemovesTheWidget() {
        ServiceController<RecordingWidgetService> controller = Robolectric.buildService(RecordingWidgetService.class).create();
        RecordingWidgetService widget = controller.get();
        // The starting x is read so that drag offsets can be set relative to it: a move of -startX
        // brings x to 0.
        int startX = widget.widgetParams.x;
        // The remove target: x in [-9, 70), y in [height/3 - 149, height/2).
        int targetY = widget.getScreenHeight() / 3;

        widget.widgetView.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        // The move is offset from the down point by (-startX, targetY), and the asserts confirm
        // this places the widget at x 0 and y targetY.
        widget.widgetView.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100 - startX, 100 + targetY));
        assertEquals(0, widget.widgetParams.x);
        assertEquals(targetY, widget.widgetParams.y);
        // A further one-pixel move, made while the widget is inside the target, is what triggers
        // the removal.
        widget.widgetView.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 101 - startX, 100 + targetY));

        // Removal both stops the service itself and starts a vibration.
        assertTrue(shadowOf(widget).isStoppedBySelf());
        assertTrue(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        controller.destroy();
        // The widget view is detached from the window only when the service is destroyed.
        assertFalse(widget.widgetView.isAttachedToWindow());
    }

    @Test
    public void releaseSnapsToTheNearestEdge() {
        RecordingWidgetService widget = Robolectric.buildService(RecordingWidgetService.class).create().get();
        int width = widget.getScreenWidth();
        int startX = widget.widgetParams.x;

        // Released near the middle, above the remove zone: it goes to the right edge.
        widget.widgetView.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0, 0));
        // Moving by (50 - startX, 20) from the down point puts the widget at x 50 and y 20 before
        // release.
        widget.widgetView.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 50 - startX, 20));
        widget.widgetView.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 50 - startX, 20));
        // Two seconds of looper time let the posted snap finish before the position is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A right-edge snap sets x to width / 2, and the left-edge snap below sets -width / 2.
        assertEquals(width / 2, widget.widgetParams.x);
        // The snap changes only x; y stays where the drag left it.
        assertEquals(20, widget.widgetParams.y);

        // Released in the left fifth of the screen: it goes to the left edge.
        widget.widgetView.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, width / 2f, 20));
        widget.widgetView.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 5, 200));
        widget.widgetView.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 5, 200));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(-width / 2, widget.widgetParams.x);
        // Unlike a drop on the remove target, a snap leaves the widget attached.
        assertTrue(widget.widgetView.isAttachedToWindow());
    }

    @Test
    public void opacityIsStoredAndApplied() {
        RecordingWidgetService widget = Robolectric.buildService(RecordingWidgetService.class).create().get();
        FloatingButtonSettingsActivity settings = Robolectric.buildActivity(FloatingButtonSettingsActivity.class).setup().get();
        SeekBar seekBar = settings.findViewById(R.id.transparencySeekbar);

        // setProgress fires the settings screen's listener, which stores the value and updates the
        // running widget straight away.
        seekBar.setProgress(40);

        assertEquals(40, prefs.getInt("key_opacity", 0));
        // Progress 40 is stored as is and applied as alpha 0.4, that is progress / 100.
        assertEquals(0.4f, widget.widgetView.getAlpha(), 0.001f);
        // A newly created service reads the stored value back and applies it to its floating
        // button.
        RecordingWidgetService next = Robolectric.buildService(RecordingWidgetService.class).create().get();
        assertEquals(0.4f, next.floatingButton.getAlpha(), 0.001f);
    }

    @Test
    public void widgetIconsTakeTheAppsPaths() {
        com.jalterio.ui.MainActivity main = Robolectric.buildActivity(com.jalterio.ui.MainActivity.class).setup().get();
        ShadowSettings.setCanDrawOverlays(true);
        RecordingWidgetService widget = Robolectric.buildService(RecordingWidgetService.class).create().get();
        // The condition does the work: each call removes one start that the main screen requested
        // on its own, so later reads only see starts made by the icons.
        while (shadowApp.getNextStartedActivity() != null) {
            // what the main screen asked for on its own
        }
        // Each icon click comes after 1100 ms of looper time, so that work posted by the previous
        // step has run first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // recordIcon is a static field, so it is reached through the class rather than the
        // instance.
        RecordingWidgetService.recordIcon.performClick();
        assertEquals(com.jalterio.ui.TransparentWidgetActivity.class.getName(),
                shadowApp.getNextStartedActivity().getComponent().getClassName());

        // While recording the icon pauses, then resumes.
        RecordingWidgetService.recordIcon.setId(R.id.recordOverlayIcon);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        RecordingWidgetService.recordIcon.performClick();
        assertEquals(R.id.recordOverlayIconPlay, RecordingWidgetService.recordIcon.getId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        RecordingWidgetService.recordIcon.performClick();
        assertEquals(R.id.recordOverlayIcon, RecordingWidgetService.recordIcon.getId());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        widget.getScreenshotButton().performClick();
        Intent screenshot = shadowApp.getNextStartedActivity();
        assertEquals(com.jalterio.ui.ScreenshotActivity.class.getName(), screenshot.getComponent().getClassName());
        // The screenshot screen is opened with isDialogShow explicitly false.
        assertFalse(screenshot.getBooleanExtra("isDialogShow", true));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        widget.getHomeButton().performClick();
        assertEquals(com.jalterio.ui.MainActivity.class.getName(), shadowApp.getNextStartedActivity().getComponent().getClassName());
        // Besides opening the main screen, the home click stores isHomeClicked and a tabValue of
        // 0.
        assertTrue(prefs.getBoolean("isHomeClicked", false));
        assertEquals(0, prefs.getInt("tabValue", -1));
    }
}
