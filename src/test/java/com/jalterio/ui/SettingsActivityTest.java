/*
 * Robolectric tests that drive the settings screen through its view binding and check two things:
 * what it writes to the "ScreenRecordingPreference" shared preferences, and which intents it
 * starts. The helpers below open a fresh activity, tap a row and pick from the newest alert
 * dialog, advance the main looper's clock, and pop started intents from the application's queue.
 * Several tests open a second activity to prove stored values are read back into labels and
 * switches. The static Applications.adShowing flag selects the premium layout, so one test sets it
 * and the @After method clears it.
 */
package com.jalterio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jalterio.Applications;
import com.jalterio.utility.CustomRatingBar;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

import databinding.SettingsBinding;

/** J27/J28: the settings screen, its pickers, switches, rate dialog and buttons. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * Runs after every test so a test that sets the static flag to true cannot leave the premium
     * layout switched on for the tests that follow in the same JVM.
     */
    @After
    public void notPremium() {
        Applications.adShowing = false;
    }

    private static SettingsActivity open() {
        // setup() drives the activity through create, start and resume, so the binding and its
        // listeners exist before a test touches them.
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private static SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE; the file name must match the one the activity writes to,
        // or every read here sees only the defaults.
        return RuntimeEnvironment.getApplication().getSharedPreferences("ScreenRecordingPreference", 0);
    }

    private static void idle(long ms) {
        // idleFor moves the main looper's fake clock forward and runs each task that falls due, so
        // delayed posts and the one-second tap window can elapse without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Taps a settings row and picks item `index` in the dialog it opens. */
    private static void choose(View row, int index) {
        row.performClick();
        // Lets any work posted by the row's click run, so the dialog exists before
        // getLatestAlertDialog looks for it.
        idle(0);
        // clickOnItem picks a list item by its position in the dialog, not by its label, so
        // `index` must follow the dialog's own list order.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        // Runs what the item listener posted, so the preference and the label are updated before
        // the caller asserts.
        idle(0);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static Intent nextStarted() {
        // Each call removes one intent from the queue and returns null when none is left, so every
        // check sees only the oldest start not yet taken.
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void settingChosenInItsDialogIsStoredAndShown() {
        SettingsBinding b = open().binding;
        // These are the labels shown when nothing has been stored yet.
        assertEquals("MIC", text(b.audioSourceText));
        assertEquals("off", text(b.startTimerText));
        assertEquals("Default", text(b.resolutionText));
        assertEquals("Auto", text(b.qualityText));

        choose(b.buttonAudioSource, 1);
        choose(b.startTimerRow, 2);
        // Only the resolution row is chosen here, yet the quality is asserted below: picking
        // resolution item 3 ("854x480") also stores "Standard Quality".
        choose(b.resolutionRow, 3);
        assertEquals("CAMCODER", prefs().getString("key_audio_source", null));
        assertEquals("4s", prefs().getString("key_start_timer", null));
        assertEquals("854x480", prefs().getString("key_resolution", null));
        assertEquals("Standard Quality", prefs().getString("key_quality", null));

        // A second, new activity instance has to read the stored choices back from preferences to
        // show these labels.
        SettingsBinding again = open().binding;
        assertEquals("CAMCODER", text(again.audioSourceText));
        assertEquals("4s", text(again.startTimerText));
        assertEquals("854x480", text(again.resolutionText));
        assertEquals("Standard Quality", text(again.qualityText));
    }

    @Test
    public void resolutionAndQualityAreKeptInStep() {
        SettingsBinding b = open().binding;
        String[] resolutions = {"Default", "426x240", "640x360", "854x480", "1280x720", "1920x1080"};
        String[] qualities = {"Auto", "Low Quality", "Medium Quality", "Standard Quality", "High Quality", "Excellent Quality"};
        // Resolution item i maps to quality i: for example, item 4 ("1280x720") must store and
        // show "High Quality".
        for (int i = 0; i < resolutions.length; i++) {
            choose(b.resolutionRow, i);
            assertEquals(qualities[i], prefs().getString("key_quality", null));
            assertEquals(qualities[i], text(b.qualityText));
        }
        // quality list order: Auto, Excellent, High, Standard, Low, Medium
        int[] qualityRow = {0, 4, 5, 3, 2, 1};
        // Walks from "Excellent Quality" (i = 5) down to "Low Quality" (i = 1). qualityRow turns
        // each quality's index into its dialog position: "Low Quality" is i = 1 but dialog item 4,
        // and it must store "426x240".
        for (int i = resolutions.length - 1; i >= 1; i--) {
            choose(b.qualityRow, qualityRow[i]);
            assertEquals(resolutions[i], prefs().getString("key_resolution", null));
            assertEquals(resolutions[i], text(b.resolutionText));
        }
        // "Auto" stores the resolution "Default", and the label shows it.
        choose(b.qualityRow, 0);
        assertEquals("Default", prefs().getString("key_resolution", null));
        assertEquals("Default", text(b.resolutionText));
    }

    @Test
    public void switchesAreStoredAndShown() {
        SettingsBinding b = open().binding;
        assertTrue(b.recordAudioSwitch.isChecked());
        assertFalse(b.shakeToStopSwitch.isChecked());
        assertFalse(b.hideRecordResultSwitch.isChecked());
        // performClick toggles each switch, and the switch's listener writes the new state.
        b.recordAudioSwitch.performClick();
        b.shakeToStopSwitch.performClick();
        b.hideRecordResultSwitch.performClick();
        // The default passed to each getBoolean is the opposite of the expected value, so a key
        // that was never written fails the assertion.
        assertFalse(prefs().getBoolean("key_record_audio", true));
        assertTrue(prefs().getBoolean("key_shake_to_stop_recording", false));
        assertTrue(prefs().getBoolean("key_hide_record_result", false));

        SettingsBinding again = open().binding;
        assertFalse(again.recordAudioSwitch.isChecked());
        assertTrue(again.shakeToStopSwitch.isChecked());
        assertTrue(again.hideRecordResultSwitch.isChecked());
    }

    /** Opens the rate dialog, taps star `stars` (0 = none) and submits. */
    private static void rate(SettingsActivity activity, int stars) {
        // The click is followed by idle(0) so the rate dialog is shown before its views are looked
        // up.
        activity.binding.rateUsButton.performClick();
        idle(0);
        // The rating bar is looked up inside the dialog by resource id; its children are the stars
        // in order.
        CustomRatingBar bar = activity.dialog.findViewById(2131362466);
        if (stars > 0) {
            // `stars` counts from 1 and child views from 0, so five stars taps child 4.
            bar.getChildAt(stars - 1).performClick();
        }
        // Taps the dialog's submit view whether or not a star was chosen; the zero-star case shows
        // what happens with no rating.
        activity.dialog.findViewById(2131361944).performClick();
        idle(0);
    }

    @Test
    public void rateDialogOpensStoreForFiveStarsAndMailForTwo() {
        SettingsActivity activity = open();
        rate(activity, 0);
        // With no star chosen, the dialog stays open, nothing is stored and no activity starts.
        assertTrue(activity.dialog.isShowing());
        assertFalse(prefs().getBoolean("isRated", false));
        assertNull(nextStarted());

        // Each call reopens the dialog through the rate button, so the same activity serves all
        // three ratings.
        rate(activity, 5);
        assertFalse(activity.dialog.isShowing());
        assertTrue(prefs().getBoolean("isRated", false));
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.videoeditor.videorecorder.screenrecorder.videocallrecorder",
                store.getDataString());

        // A low rating starts a mail intent instead of the store page and does not need a fresh
        // activity.
        rate(activity, 2);
        Intent mail = nextStarted();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void buttonsOpenTheirScreensAndLinks() {
        SettingsActivity activity = open();
        SettingsBinding b = activity.binding;
        // Without the premium flag, the subscription entry is hidden and the premium icon is
        // shown.
        assertEquals(View.GONE, b.extraTextButton.getVisibility());
        assertEquals(View.VISIBLE, b.secondIconButton.getVisibility());
        // consent is not required on the stand-in, so there are no privacy options
        assertEquals(View.GONE, b.privacyOptionsButton.getVisibility());

        idle(1100); // taps within a second of the last one (or of boot, elapsed time 0) are dropped
        b.secondIconButton.performClick();
        // The premium screen is told it was opened from settings through the "isfrom" extra.
        Intent premium = nextStarted();
        assertEquals(PremiumActivity.class.getName(), premium.getComponent().getClassName());
        assertEquals("SETTING", premium.getStringExtra("isfrom"));

        idle(1100);
        b.shareAppButton.performClick();
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The share button starts a chooser that wraps an ACTION_SEND intent rather than a plain
        // send.
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        idle(1100);
        b.privacyPolicyButton.performClick();
        assertEquals("https://sites.google.com/view/example-site/home", nextStarted().getDataString());

        idle(1100);
        b.moreAppsButton.performClick();
        assertTrue(nextStarted().getDataString().startsWith("https://play.google.com/store/apps/dev?id="));

        idle(1100);
        b.floatingButtonSettingsButton.performClick();
        // This start is checked only after idle(0), so the intent is expected to be started from
        // posted work.
        idle(0);
        assertEquals(FloatingButtonSettingsActivity.class.getName(), nextStarted().getComponent().getClassName());

        // No 1100 ms wait comes before this tap, and the test still expects the language screen to
        // start.
        b.languageButton.performClick();
        idle(0);
        Intent language = nextStarted();
        assertEquals(SelectLanguage.class.getName(), language.getComponent().getClassName());
        assertEquals("setting", language.getStringExtra("inte"));

        idle(1100);
        b.homeButton.performClick();
        idle(0);
        // Home stores a flag and tab value 0 for the next screen to read, then finishes this
        // activity.
        assertTrue(prefs().getBoolean("isHomeClicked", false));
        assertEquals(0, prefs().getInt("tabValue", -1));
        assertTrue(activity.isFinishing());

        // The first activity is already finishing, so back is tested on a new one.
        SettingsActivity other = open();
        idle(1100);
        other.binding.backButton.performClick();
        idle(0);
        assertTrue(other.isFinishing());
    }

    @Test
    public void manageSubscriptionShownOnlyForPremium() {
        // Set before the activity opens, because the layout is chosen when the screen is built.
        Applications.adShowing = true;
        SettingsBinding b = open().binding;
        assertEquals(View.VISIBLE, b.extraTextButton.getVisibility());
        assertEquals(View.GONE, b.secondIconButton.getVisibility());
        b.extraTextButton.performClick();
        // The subscription entry starts a view intent for the store's subscriptions page.
        assertEquals("https://play.google.com/store/account/subscriptions", nextStarted().getDataString());
    }
}
