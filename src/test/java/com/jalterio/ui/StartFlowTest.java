/*
 * Tests the path from the launcher to the main screen, one hop at a time: each test builds the
 * next activity from the intent the previous one started. The launcher finishes at once and starts
 * SplashActivity, which after a delay starts PremiumActivity marked "splashflow". Closing it leads
 * to SelectLanguage, or straight to MainActivity once the "LanguageShown" preference is true. The
 * language screen stores and applies the chosen locale and opens OnBoarding. Onboarding asks for
 * the notification permission and reaches StartPermissionsActivity after two next taps. The
 * permissions screen continues only when the media permissions are granted. Last come the main
 * screen's tabs, a double back to exit and its header icons.
 */
package com.jalterio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalterio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.tabs.GalleryFragment;
import app.tabs.HomeFragment;
import app.tabs.RecordingFragment;
import app.tabs.SavedVideosFragment;

/** The start path, jobs J1-J5: launcher to the main screen's tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    /**
     * The Robolectric application that every activity here shares, so preferences and the
     * started-intent queue are the same across hops.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private SharedPreferences prefs() {
        return app.getSharedPreferences("ScreenRecordingPreference", 0);
    }

    private Intent nextStarted() {
        // Runs posted work first, so starts that the app posts to the main looper are in the queue
        // before one is popped.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void firstStartGoesThroughSplashAndPremiumToTheLanguageScreen() {
        // Only create() is run: the launcher is expected to finish and start the splash during
        // onCreate.
        Activity launcher = Robolectric.buildActivity(Splash.class).create().get();
        assertTrue(launcher.isFinishing());
        Intent splash = nextStarted();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());

        // The splash is built from the very intent the launcher started, so any extras it carries
        // are kept.
        Robolectric.buildActivity(SplashActivity.class, splash).setup();
        idle(6000);
        Intent premium = nextStarted();
        assertEquals(PremiumActivity.class.getName(), premium.getComponent().getClassName());
        assertEquals("splashflow", premium.getStringExtra("isfrom"));

        // Reusing the started intent passes "isfrom" = "splashflow", the value this path depends
        // on.
        PremiumActivity screen = Robolectric.buildActivity(PremiumActivity.class, premium).setup().get();
        screen.findViewById(R.id.premium_cross).performClick();
        // Two seconds of fake time lets the delayed navigation after the cross tap fire.
        idle(2000);
        assertEquals(SelectLanguage.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void premiumCloseSkipsTheLanguageScreenOnceALanguageWasChosen() {
        // commit() writes at once, so the flag is stored before the premium screen reads it.
        prefs().edit().putBoolean("LanguageShown", true).commit();
        Intent premium = new Intent(app, PremiumActivity.class).putExtra("isfrom", "splashflow");
        PremiumActivity screen = Robolectric.buildActivity(PremiumActivity.class, premium).setup().get();
        screen.findViewById(R.id.premium_cross).performClick();
        idle(2000);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void chosenLanguageIsStoredAppliedAndOnboardingOpens() {
        SelectLanguage screen = Robolectric.buildActivity(SelectLanguage.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.languageRecyclerView);
        // A RecyclerView creates no view holders until it is measured and laid out; 1080 by 1920
        // leaves room for position 3.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        screen.findViewById(R.id.applyButton).performClick();

        // The item at position 3 stores the language code "fr", and the flag that skips this
        // screen next time is set.
        assertEquals("fr", prefs().getString("language1", null));
        assertTrue(prefs().getBoolean("LanguageShown", false));
        // The locale is applied to this activity's own resources, not only stored.
        assertEquals("fr", screen.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(OnBoarding.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void onboardingPagesLeadToThePermissionsScreen() {
        OnBoarding screen = Robolectric.buildActivity(OnBoarding.class).setup().get();
        // API 33+: the notification permission is asked when onboarding opens.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());
        View next = screen.findViewById(R.id.nextStep);
        next.performClick();
        // The first next tap only turns the page and starts nothing.
        assertEquals(null, nextStarted());
        next.performClick();
        assertEquals(StartPermissionsActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void permissionsScreenShowsGrantsAndContinuesToTheMainScreen() {
        // Without the media permissions the continue button stays on this screen.
        StartPermissionsActivity refused = Robolectric.buildActivity(StartPermissionsActivity.class).setup().get();
        // The back-button view acts as continue here; without media permissions it starts nothing
        // and the screen stays.
        refused.findViewById(R.id.backButton).performClick();
        assertNull(nextStarted());
        assertFalse(refused.isFinishing());

        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        StartPermissionsActivity screen = Robolectric.buildActivity(StartPermissionsActivity.class).setup().get();
        // Granted media permissions show as the storage switch turned on. The overlay permission
        // was never granted, so that switch is off.
        assertTrue(((android.widget.Checkable) screen.findViewById(R.id.storageSwitch)).isChecked());
        assertFalse(((android.widget.Checkable) screen.findViewById(R.id.overlaySwitch)).isChecked());
        // The Microphone switch asks for RECORD_AUDIO and shows the answer.
        android.widget.Checkable audio = screen.findViewById(R.id.audioSwitch);
        screen.findViewById(R.id.audioSwitch).performClick();
        ShadowActivity.PermissionsRequest ask = shadowOf(screen).getLastRequestedPermission();
        assertEquals(android.Manifest.permission.RECORD_AUDIO, ask.requestedPermissions[0]);
        // -1 is PackageManager.PERMISSION_DENIED, so the microphone switch must show off.
        screen.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{-1});
        assertFalse(audio.isChecked());
        screen.findViewById(R.id.backButton).performClick();
        // The microphone refusal does not block continuing; the media grants are enough to reach
        // MainActivity.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void mainScreenTabsShowTheirFragmentsAndBackTwiceLeaves() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView nav = main.findViewById(R.id.bottomNavigation);
        // Each check goes through shown(), which idles first so the fragment transaction for the
        // chosen tab is committed.
        assertTrue(shown(main) instanceof HomeFragment);
        nav.setSelectedItemId(R.id.recordingsMenu);
        assertTrue(shown(main) instanceof RecordingFragment);
        nav.setSelectedItemId(R.id.trimmedMenu);
        assertTrue(shown(main) instanceof SavedVideosFragment);
        nav.setSelectedItemId(R.id.galleryMenu);
        assertTrue(shown(main) instanceof GalleryFragment);
        nav.setSelectedItemId(R.id.mainMenu);
        assertTrue(shown(main) instanceof HomeFragment);

        // The first back only shows a toast; a second back straight after it finishes the
        // activity.
        main.onBackPressed();
        assertEquals("Tap again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void headerIconsOpenPremiumAndSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // As asserted, the view with id shareImg starts PremiumActivity and the one with id
        // rateImg starts SettingsActivity.
        main.findViewById(R.id.shareImg).performClick();
        assertEquals(PremiumActivity.class.getName(), nextStarted().getComponent().getClassName());
        main.findViewById(R.id.rateImg).performClick();
        assertEquals(SettingsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    private Fragment shown(MainActivity main) {
        // Fragment transactions are committed from posted work, so the looper is idled before the
        // container is queried.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.page_container);
    }
}
