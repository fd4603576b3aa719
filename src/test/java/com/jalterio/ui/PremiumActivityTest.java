/*
 * Opens PremiumActivity with an "isfrom" extra and checks the plan it offers, its cross buttons,
 * and where closing leads. The open helper builds the activity from an intent, sets it up and
 * drains the main looper, so posted setup work has run before the assertions. Results are read
 * from Applications.adShowing, the next recorded activity start and isFinishing. The splash-flow
 * case also depends on the "LanguageShown" preference and on the state set by
 * SplashActivityTest.online().
 */
package com.jalterio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jalterio.Applications;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J29: the premium screen on the billing stand-in, and where closing it leads. */
@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTest {
    /**
     * adShowing is static, so it is reset after every test to keep later tests from inheriting it.
     */
    @After
    public void notPremium() {
        Applications.adShowing = false;
    }

    private static PremiumActivity open(String from) {
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PremiumActivity.class).putExtra("isfrom", from)).setup().get();
        // A zero-length idle runs the tasks already queued but moves no time forward.
        idle(0);
        return activity;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Takes the next recorded activity start off the shadow's queue, or returns null when none is
     * left.
     */
    private static Intent nextStarted() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void planFromBillingAndPurchaseLeavesTheAppUnpaid() {
        PremiumActivity activity = open("SETTING");
        // remote config gives no plan type: the weekly plan of the stand-in is offered
        assertEquals("remove_ads_weekly", activity.productType.c);
        // The price text is the product id followed by " price".
        assertEquals("remove_ads_weekly price", ((TextView) activity.binding.premiumProtect).getText().toString());
        assertEquals(activity.getString(2131952021), ((TextView) activity.binding.premiumStart).getText().toString());
        // no cross position set: the left cross shows, the right one is hidden
        assertEquals(View.INVISIBLE, ((View) activity.binding.premiumCrossRight).getVisibility());
        assertEquals(View.VISIBLE, ((View) activity.binding.premiumCross).getVisibility());

        ((View) activity.binding.premiumStart).performClick();
        idle(0);
        // After the start click adShowing is still false, no screen opens and the activity keeps
        // running.
        assertFalse(Applications.adShowing);
        assertNull(nextStarted());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void closeFromSettingsFinishes() {
        PremiumActivity activity = open("SETTING");
        ((View) activity.binding.premiumCross).performClick();
        idle(0);
        // When opened from settings, the cross only finishes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeInSplashFlowGoesToLanguageUntilOneIsChosen() {
        PremiumActivity first = open("splashflow");
        ((View) first.binding.premiumCross).performClick(); // offline: no ad to wait for
        // In the splash flow, with no language chosen yet, closing opens SelectLanguage and
        // finishes.
        assertEquals(SelectLanguage.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(first.isFinishing());

        // commit writes synchronously, so the next open already sees the language as chosen.
        RuntimeEnvironment.getApplication().getSharedPreferences("ScreenRecordingPreference", 0)
                .edit().putBoolean("LanguageShown", true).commit();
        SplashActivityTest.online();
        PremiumActivity again = open("splashflow");
        again.onBackPressed();
        // Back shows the ad loader and opens nothing until the 1500 ms wait below has passed.
        assertEquals(View.VISIBLE, ((View) again.binding.premiumAdLoading).getVisibility());
        assertNull(nextStarted());
        idle(1500); // the ad wait ends with no ad loaded
        assertEquals(View.GONE, ((View) again.binding.premiumAdLoading).getVisibility());
        // With the language already chosen, the flow goes on to MainActivity instead.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}
