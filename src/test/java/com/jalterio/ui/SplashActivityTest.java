/*
 * Tests the splash screen's consent step and premium check. The @After method clears the static
 * fields the app sets during a run and the test purchases, so each test starts unpaid. With
 * internet, consent is gathered, the ads manager is created and an unpaid user is sent on to the
 * premium screen. With a purchase already registered, the premium flag is set and the next screen
 * is MainActivity.
 */
package com.jalterio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.jalterio.Applications;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** J31 consent at the splash, and the premium check from billing (J29): unpaid goes to the premium screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @After
    public void unpaid() {
        Applications.adShowing = false;
        Applications.appOpenAdManager = null;
        // Clears the purchase registered by the premium test so it cannot make later tests
        // premium.
        A1.b_2.clearPurchasesForTest();
    }

    /** The phone is online (Robolectric's default network has no internet capability). */
    static void online() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // Attaches internet capability to the active network, so code that checks the current
        // network finds it online.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    private static SplashActivity start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // idle() runs posted work such as consent callbacks without moving the clock, so the timed
        // hand-off has not yet fired when start() returns.
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    private static Intent firstStarted() {
        // Six seconds of fake time lets the splash's delayed hand-off fire before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void consentGatheredThenAdsStartAndUnpaidUserSeesPremium() {
        online();
        SplashActivity splash = start();
        assertNotNull(splash.consentInformation);
        // Consent must allow ad requests before the ads SDK is started, which the next line
        // checks.
        assertTrue(splash.consentInformation.canRequestAds());
        assertNotNull(Applications.appOpenAdManager); // the ads SDK was started after consent
        assertFalse(Applications.adShowing);

        Intent next = firstStarted();
        assertEquals(PremiumActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("splashflow", next.getStringExtra("isfrom"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void purchaseFoundByBillingMakesThePremiumUserSkipThePremiumScreen() {
        // The purchase is registered before the splash starts, because the premium check runs
        // during start-up. This test does not call online().
        A1.b_2.setPurchaseForTest("screen.recorder.weekly");
        start();
        assertTrue(Applications.adShowing);
        assertEquals(MainActivity.class.getName(), firstStarted().getComponent().getClassName());
    }
}
