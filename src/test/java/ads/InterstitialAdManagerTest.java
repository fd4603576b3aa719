/*
 * Robolectric tests of SettingsActivity's back button as it passes through the interstitial gate.
 * The gate's state is static: InterstitialAdManager.instance, interstitialAd and isLoading, plus
 * Applications.adShowing, which AppPreferences.isAdFree reports. Each test seeds that state before
 * building the screen, and reset clears it afterwards. With no ad, or with adShowing set, the
 * screen finishes at once and the loaded ad is left unused. With a loaded ad, the ad is shown over
 * the screen and the finish waits for its dismissal.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.jalterio.Applications;
import com.jalterio.ui.SettingsActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The interstitial gate InterstitialAdManager.showAdThen runs the screen's next step, after the ad when one is loaded. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdManagerTest {
    /** A loaded interstitial that records being shown and can be dismissed. */
    static final class FakeInterstitial extends InterstitialAd {
        /**
         * Captured so the test can fire the dismissal itself.
         */
        FullScreenContentCallback callback;
        /**
         * Stays 0 when the gate skips the ad.
         */
        int shown;

        @Override
        public void show(Activity activity) {
            shown++;
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }
    }

    /**
     * These fields are static and outlive a test, so a loaded ad or the ad-free flag would leak
     * into the next one.
     */
    @After
    public void reset() {
        Applications.adShowing = false;
        InterstitialAdManager.interstitialAd = null;
        InterstitialAdManager.isLoading = false;
    }

    private static SettingsActivity settings() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Runs whatever the screen posts to the main looper within its first 1.1 s, so the click
        // meets a settled screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        return activity;
    }

    @Test
    public void nextStepRunsAtOnceWithNoAdOrForPremium() {
        SettingsActivity activity = settings();
        View overlay = activity.binding.adLayout.root;
        activity.binding.backButton.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(View.GONE, overlay.getVisibility());

        // Ad-free mode skips a loaded ad and leaves it in place, as assertSame checks, rather than
        // using it up.
        Applications.adShowing = true;
        InterstitialAdManager.instance = new InterstitialAdManager();
        FakeInterstitial ad = new FakeInterstitial();
        InterstitialAdManager.interstitialAd = ad;
        SettingsActivity premium = settings();
        premium.binding.backButton.performClick();
        assertTrue(premium.isFinishing());
        assertEquals(0, ad.shown);
        assertSame(ad, InterstitialAdManager.interstitialAd);
    }

    @Test
    public void loadedAdShowsOverTheScreenThenNextStepRuns() {
        InterstitialAdManager.instance = new InterstitialAdManager(); // the gate exists once an ad has been preloaded
        FakeInterstitial ad = new FakeInterstitial();
        InterstitialAdManager.interstitialAd = ad;
        SettingsActivity activity = settings();
        View overlay = activity.binding.adLayout.root;
        activity.binding.backButton.performClick();
        // The ad is taken out of the slot when shown, so it can't be shown twice, and the screen
        // stays open behind it.
        assertEquals(1, ad.shown);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertFalse(activity.isFinishing());
        assertNull(InterstitialAdManager.interstitialAd);

        // Dismissal hides the overlay and only then runs the deferred finish.
        ad.callback.onAdDismissedFullScreenContent();
        assertEquals(View.GONE, overlay.getVisibility());
        assertTrue(activity.isFinishing());
        assertFalse(InterstitialAdManager.isLoading); // the next preload ended in the stand-in's no-fill
    }
}
