/*
 * Robolectric tests of the recording timer display and of the home foreground service's
 * notification. The first test moves the base of the shared RecordingTimer chronometer back and
 * fires its tick listener by hand. It then reads the same mm:ss text from the timer, the Home tab
 * binding and the Recordings tab binding, so MainActivity and RecordingWidgetService must be set
 * up first to create those views. The other tests check that MainActivity starts
 * HomeForegroundService once permissions are granted, and that the notification's record and exit
 * views fire intents whose exit path stops the service.
 */
package app.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalterio.R;
import com.jalterio.services.HomeForegroundService;
import com.jalterio.services.RecordingWidgetService;
import com.jalterio.ui.MainActivity;
import com.jalterio.ui.NotificationExitActivity;
import com.jalterio.ui.TransparentWidgetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import app.tabs.HomeFragment;
import app.tabs.RecordingFragment;
import timer.RecordingTimer;

/** J10 (the recording timer as mm:ss) and J11 (the home notification and its actions). */
@RunWith(RobolectricTestRunner.class)
public class TimerAndHomeNotificationTest {
    /**
     * Application whose shadow is read for the activities and services the code under test starts
     * and for the permissions granted.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void timerShowsMinutesAndSecondsOnWidgetHomeAndRecordingsTab() {
        // MainActivity and the widget service are built before the timer is read, so the Home and
        // Recordings bindings and the tick listener used below exist; overlay permission is
        // granted before the service is created.
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildService(RecordingWidgetService.class).create();
        Chronometer timer = RecordingTimer.getInstance();

        // Moving the base 65,000 ms into the past and firing one tick by hand gives 65 s elapsed,
        // 1 min 5 s, so the three displays read 01:05.
        timer.setBase(SystemClock.elapsedRealtime() - 65_000);
        timer.getOnChronometerTickListener().onChronometerTick(timer);
        assertEquals("01:05", timer.getText().toString());
        assertEquals("01:05", HomeFragment.homeBinding.timerText.getText().toString());
        assertEquals("01:05", ((TextView) RecordingFragment.binding.timerText).getText().toString());

        // Hours are not shown: 1 h 2 min 5 s reads 02:05.
        timer.setBase(SystemClock.elapsedRealtime() - 3_725_000);
        // 3,725,000 ms is 3,725 s, that is 62 min 5 s; with hours dropped the minutes read 02.
        timer.getOnChronometerTickListener().onChronometerTick(timer);
        assertEquals("02:05", timer.getText().toString());
    }

    @Test
    public void mainScreenStartsTheHomeServiceWithNotificationsAndMediaAccess() {
        // Notification and media image and video permissions are granted before the activity
        // starts, since the service launch is checked under them.
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS,
                android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO);
        Robolectric.buildActivity(MainActivity.class).setup();
        boolean started = false;
        // Drains the application's queue of started services; the OR keeps started true if any
        // entry is the home service, wherever it sits in the queue.
        for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
            started |= HomeForegroundService.class.getName().equals(service.getComponent().getClassName());
        }
        assertTrue(started);
    }

    @Test
    public void homeNotificationOffersRecordAndExit() {
        // create then startCommand runs the service's start path, which is expected to post the
        // foreground notification read next.
        HomeForegroundService service = Robolectric.buildService(HomeForegroundService.class).create()
                .startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // Inflates the notification's RemoteViews into real views so their click PendingIntents
        // can be fired with performClick.
        View shown = notification.contentView.apply(app, new FrameLayout(app));

        shown.findViewById(R.id.ll_notification_record_stop).performClick();
        Intent record = shadowOf(app).getNextStartedActivity();
        assertEquals(TransparentWidgetActivity.class.getName(), record.getComponent().getClassName());
        // The record view must open TransparentWidgetActivity with the record_intent action.
        assertEquals("record_intent", record.getAction());

        shown.findViewById(R.id.iv_exit_close_notification).performClick();
        Intent exit = shadowOf(app).getNextStartedActivity();
        assertEquals(NotificationExitActivity.class.getName(), exit.getComponent().getClassName());
        // The phone reports the home service as running.
        android.app.ActivityManager.RunningServiceInfo running = new android.app.ActivityManager.RunningServiceInfo();
        // The service is registered as running before the exit screen is created; that screen is
        // then expected to stop HomeForegroundService and finish itself.
        running.service = new android.content.ComponentName(app, HomeForegroundService.class);
        shadowOf(app.getSystemService(android.app.ActivityManager.class)).setServices(java.util.Collections.singletonList(running));
        NotificationExitActivity exitScreen = Robolectric.buildActivity(NotificationExitActivity.class, exit).create().get();
        assertEquals(HomeForegroundService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(exitScreen.isFinishing());
    }
}
