package com.jalterio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.FirebaseApp;
import com.jalterio.firebase.RemoteDataModel;
import com.jalterio.ui.PremiumActivity;
import com.jalterio.ui.SettingsActivity;

import ads.AppOpenAdManager;

import java.time.Duration;
import java.util.Date;

import androidx.startup.InitializationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;


/** J30 app-open ad on return to the foreground; J32 Firebase start, remote-config defaults, analytics. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationsTest {
    /** A loaded app-open ad that counts how often it is shown. */
    static final class CountingAd extends AppOpenAd {
        int shown;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        }

        @Override
        public void show(Activity activity) {
            shown++;
        }
    }

    /** As a phone does at the process start, the manifest's startup provider starts the process lifecycle. */
    @Before
    public void createProviders() {
        Robolectric.setupContentProvider(InitializationProvider.class,
                "com.videoeditor.videorecorder.screenrecorder.videocallrecorder.androidx-startup");
    }

    @After
    public void reset() {
        Applications.adShowing = false;
        Applications.appOpenAdManager = null;
    }

    /** Starts `screen` with a loaded ad, brings the app to the foreground and says how often the ad showed. */
    private static int foregroundOn(Class<? extends Activity> screen) {
        AppOpenAdManager manager = new AppOpenAdManager();
        CountingAd ad = new CountingAd();
        manager.appOpenAd = ad;
        Applications.appOpenAdManager = manager;
        Applications.adLoadedTime = new Date().getTime();
        // The process comes to the foreground with the screen, then goes to the background again.
        Robolectric.buildActivity(screen).setup().pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return ad.shown;
    }

    @Test
    public void appOpenAdShownOnReturnButSkippedOnListedScreensAndForPremium() {
        assertEquals(1, foregroundOn(SettingsActivity.class));
        assertEquals(0, foregroundOn(PremiumActivity.class));
        Applications.adShowing = true;
        assertEquals(0, foregroundOn(SettingsActivity.class));
    }

    @Test
    public void firebaseStartsWithRemoteDefaultsAndLogsEvents() {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(FirebaseApp.INSTANCES.containsKey("[DEFAULT]"));
        assertEquals(new RemoteDataModel(), Applications.remoteData);
        assertTrue(Applications.remoteData.getMainNative().getHide());

        Robolectric.buildActivity(SettingsActivity.class).setup();
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(log -> log.msg.equals("event: Settings_onCreate")));
        assertFalse(Applications.adShowing);
    }
}
