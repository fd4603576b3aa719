/*
 * Runs the splash screen. It applies the saved language and shows the layout only after confirming
 * that two child views exist. When offline it starts a 3000 ms SplashCountdownTimer, and when
 * online it gathers ads consent through ConsentManager and ConsentGatheredTask.
 * initializeMobileAdsSdk rewrites the ads request configuration, swaps the running countdown for a
 * 5000 ms one, starts SDK initialization only when the shared state from C0_2.e() allows it, and
 * requests a splash interstitial. The lifecycle methods share countDownTimer: onPause cancels it
 * and sets wasPaused, and onResume restarts it from pausedElapsedMillis.
 */
package com.jalterio.ui;

import prefs.AppPreferences;

import helpers.PreferenceHelper;


import reflect.BooleanRef;


import tasks.ConsentGatheredTask;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import analytics.AnalyticsLogger;

import b4.C0_2;
import com.google.android.gms.ads.internal.client.AdClient;
import com.google.android.gms.ads.internal.client.AdsSettingsService;
import com.google.android.gms.ads.internal.client.RequestConfigurationParcel;
import com.google.android.gms.ads.internal.client.SettingManagerInitializedListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.Ba;
import com.google.android.ump.ConsentInformation;
import com.google.android.gms.internal.ads.Rx;
import com.google.android.gms.internal.ads.W7_2;
import com.google.android.gms.internal.ads.z7_2;
import com.jalterio.Applications;
import com.jalterio.R;
import com.jalterio.services.PaintViewService;

import consent.ConsentManager;

import ads.AppOpenAdManager;

import adutil.AdExecutors;


import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import listeners.ConsentFormListener;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.AdFlagUpdater;
import callbacks.BillingListener;
import app.ui.listeners.FallbackCountdownTimer;
import app.ui.listeners.InterstitialAdCallback;
import app.ui.listeners.SplashCountdownTimer;

public final class SplashActivity extends AppCompatActivity {
    /**
     * Set before an interstitial load is requested, so a repeat call to initializeMobileAdsSdk
     * does not start a second load while interstitialAd is still null.
     */
    public boolean adLoadRequested;
    /**
     * Stops re-entry into initializeMobileAdsSdk. onResume clears it, so one more run is allowed
     * after every resume.
     */
    public boolean isAdsInitializing;
    /**
     * Used by onResume as the length in milliseconds of the countdown it restarts after a pause.
     */
    public long pausedElapsedMillis;
    public AppPreferences sharedPreference;
    public long timeoutMillis;
    public ConsentManager adsConsentHelper;
    public ConsentInformation consentInformation;
    public boolean wasPaused;

    /**
     * Static, so a loaded splash interstitial outlives this activity instance.
     * initializeMobileAdsSdk loads only while it is null.
     */
    public static InterstitialAd interstitialAd;
    /**
     * The constructor creates a FallbackCountdownTimer without starting it. onCreate (offline) and
     * initializeMobileAdsSdk replace it with SplashCountdownTimer instances, and onPause cancels
     * whichever one is current.
     */
    public CountDownTimer countDownTimer;

    public SplashActivity() {
        new Handler(Looper.getMainLooper());
        timeoutMillis = 5000L;
        countDownTimer = new FallbackCountdownTimer(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The locale is set before super.onCreate so the splash layout inflated below uses the
        // saved language. A null language keeps the system locale.
        sharedPreference = new AppPreferences(SplashActivity.this);
        String preLanguage = sharedPreference.getLanguage();
        if (preLanguage != null) {
            Locale locale = new Locale(preLanguage);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.setLocale(locale);
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        }
        super.onCreate(savedInstanceState);

        // Inflated without a parent so that, once the checks pass, the root can be handed straight
        // to setContentView as a ConstraintLayout.
        View view = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        // The layout must contain both required child views before it is shown.
        int missingViewId = 2131362275;
        if ((LinearLayout) state.RecordingState.findChildViewById(view, 2131362275) != null) {
            // The ID is switched only after the first view is found, so the exception below names
            // whichever required view was missing first.
            missingViewId = 2131362457;
            if ((ProgressBar) state.RecordingState.findChildViewById(view, 2131362457) != null) {
                setContentView((ConstraintLayout) view);

                AnalyticsLogger.logEvent(this, "Splash_onCreate");
                if (!PreferenceHelper.isNetworkAvailable(SplashActivity.this)) {
                    // Offline path: there is no consent or ads work, only a 3000 ms countdown.
                    countDownTimer = new SplashCountdownTimer(3000, this);
                    countDownTimer.start();

                } else {
                    // Online path: ConsentGatheredTask is passed to gatherConsent as its callback,
                    // together with the consent manager, a fresh BooleanRef and this activity.
                    final BooleanRef googleMobileAdsConsentManager = new BooleanRef();
                    ConsentManager consentUpdateRequestParameters = new ConsentManager(SplashActivity.this, new ConsentFormListener(24));
                    consentUpdateRequestParameters.gatherConsent(new ConsentGatheredTask(consentUpdateRequestParameters, googleMobileAdsConsentManager, this, 19));
                }

                // The counter is reset on every splash creation, whichever branch ran.
                sharedPreference.setCounter(0);
                // Runs in both branches and passes three product ID strings, a BillingListener and
                // AdFlagUpdater.SET_AD_FLAG.
                android.support.v4.media.session.b_2.w(this, "screen.recorder.weekly", "screen_recorder_monthly_trial", "screen_recorder_yearly_trial", new BillingListener(), AdFlagUpdater.SET_AD_FLAG);
                return;
            }
        }
        // Reached only when a check failed. getResourceName turns the numeric ID into a readable
        // name for the exception message.
        String resourceName = view.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Can be called more than once. A completed run always replaces the countdown and reapplies
     * the configuration, but SDK initialization and the interstitial load each have their own
     * guards below.
     */
    public final void initializeMobileAdsSdk() {
        if (isAdsInitializing) {
            return;
        }
        // Initialize the Google Mobile Ads SDK.
        Log.d(TAG, "initializeMobileAdsSdk: =======");

        isAdsInitializing = true;

        // Copy the current request configuration, then tag it as child-directed with a "G" content rating.
        RequestConfiguration currentConfiguration = (RequestConfiguration) C0_2.e().g;
        RequestConfiguration.Builder configurationBuilder = new RequestConfiguration.Builder();
        configurationBuilder.setTagForChildDirectedTreatment(currentConfiguration.getTagForChildDirectedTreatment());
        int underAgeOfConsentTag = currentConfiguration.getTagForUnderAgeOfConsent();
        // Any value other than -1, 0 or 1 is logged and not copied, so the builder keeps its own
        // default for the under-age tag.
        if (underAgeOfConsentTag != -1 && underAgeOfConsentTag != 0 && underAgeOfConsentTag != 1) {
            adlog.AdLog.error("Invalid value passed to setTagForUnderAgeOfConsent: " + underAgeOfConsentTag);
        } else {
            configurationBuilder.tagForUnderAgeOfConsent = underAgeOfConsentTag;
        }
        configurationBuilder.setMaxAdContentRating(currentConfiguration.getMaxAdContentRating());
        // The builder's list is cleared and then refilled from the current configuration, so the
        // test device IDs carry over without duplicates. A null list leaves it empty.
        ArrayList testDeviceIds = configurationBuilder.testDeviceIds;
        testDeviceIds.clear();
        List currentTestDeviceIds = currentConfiguration.getTestDeviceIds();
        if (currentTestDeviceIds != null) {
            testDeviceIds.addAll(currentTestDeviceIds);
        }
        // These two calls override the copied child-directed tag and rating. The under-age tag and
        // the test devices keep their copied values.
        configurationBuilder.setTagForChildDirectedTreatment(1);
        configurationBuilder.setMaxAdContentRating("G");
        // The tags are read back from the builder so the change check below compares exactly the
        // values being stored.
        int newChildDirectedTag = configurationBuilder.tagForChildDirectedTreatment;
        int newUnderAgeOfConsentTag = configurationBuilder.tagForUnderAgeOfConsent;
        RequestConfiguration requestConfiguration = new RequestConfiguration(newChildDirectedTag, newUnderAgeOfConsentTag, configurationBuilder.maxAdContentRating, configurationBuilder.testDeviceIds, configurationBuilder.publisherPrivacyPersonalizationState);

        Applications.appOpenAdManager = new AppOpenAdManager();
        // The old timer is cancelled before being replaced, so only the new 5000 ms timer keeps
        // running.
        countDownTimer.cancel();
        timeoutMillis = 5000;
        countDownTimer = new SplashCountdownTimer(5000, this);
        countDownTimer.start();

        // Apply the new request configuration.
        C0_2 adsSettingsManager = C0_2.e();
        // The new configuration is always stored. It is sent to the service only when the service
        // exists and one of the two tags changed, so a change to the rating alone is stored
        // without a remote call.
        synchronized (adsSettingsManager.e) {
            RequestConfiguration previousConfiguration = (RequestConfiguration) adsSettingsManager.g;
            adsSettingsManager.g = requestConfiguration;
            AdsSettingsService adsService = (AdsSettingsService) adsSettingsManager.f;
            if (adsService != null && (previousConfiguration.getTagForChildDirectedTreatment() != newChildDirectedTag || previousConfiguration.getTagForUnderAgeOfConsent() != newUnderAgeOfConsentTag)) {
                try {
                    adsService.setRequestConfiguration(new RequestConfigurationParcel(requestConfiguration));
                } catch (RemoteException e) {
                    // On failure the new configuration still stays stored locally.
                    adlog.AdLog.error("Unable to set request configuration parcel.", e);
                }
            }
        }

        // Start the SDK initialization once.
        C0_2 initializationManager = C0_2.e();
        boolean shouldInitialize;
        // This check-and-set happens under one lock. When both flags are false, a is set before
        // the lock is released, so a concurrent caller finds it set and skips initialization.
        synchronized (initializationManager.d) {
            shouldInitialize = !initializationManager.a && !initializationManager.c;
            if (shouldInitialize) {
                initializationManager.a = true;
            }
        }
        if (shouldInitialize) {
            synchronized (initializationManager.e) {
                try {
                    initializationManager.a(this);
                    ((AdsSettingsService) initializationManager.f).setInitializationListener(new SettingManagerInitializedListener(0, initializationManager));
                    ((AdsSettingsService) initializationManager.f).setAdapterCreator(new Ba());
                    RequestConfiguration storedConfiguration = (RequestConfiguration) initializationManager.g;
                    // The stored configuration is sent only when at least one tag differs from -1.
                    if (storedConfiguration.getTagForChildDirectedTreatment() != -1 || storedConfiguration.getTagForUnderAgeOfConsent() != -1) {
                        try {
                            ((AdsSettingsService) initializationManager.f).setRequestConfiguration(new RequestConfigurationParcel(storedConfiguration));
                        } catch (RemoteException e) {
                            adlog.AdLog.error("Unable to set request configuration parcel.", e);
                        }
                    }
                } catch (RemoteException e) {
                    // The failure is only logged as a warning, and the initialization dispatch
                    // below still runs.
                    adlog.AdLog.warn("MobileAdsSettingManager initialization failed", e);
                }
                z7_2.a(this);
                // Both thread choices also require the z7_2.la flag. The first W7_2 switch runs
                // initialization on AdExecutors.initialization and the second on
                // AdExecutors.background. Otherwise it runs synchronously on this thread.
                if ((Boolean) W7_2.a.q() && (Boolean) AdClient.instance.flags.get(z7_2.la)) {
                    adlog.AdLog.debug("Initializing on bg thread");
                    AdExecutors.initialization.execute(new Rx(initializationManager, 23, this));
                } else if ((Boolean) W7_2.b.q() && (Boolean) AdClient.instance.flags.get(z7_2.la)) {
                    AdExecutors.background.execute(new Rx(initializationManager, 29, this));
                } else {
                    adlog.AdLog.debug("Initializing on calling thread");
                    initializationManager.n(this);
                }
            }
        }

        // The load is skipped while an ad is showing, when an ad is already held, or when a load
        // was already requested. adLoadRequested is set first, so a load that throws is not
        // retried.
        if (!(Applications.adShowing)){


            if (interstitialAd == null && !this.adLoadRequested) {
                this.adLoadRequested = true;

                try {

                AdRequest.Builder adRequest = new AdRequest.Builder();
                AdRequest adRequest2 = adRequest.build();
                // The ad unit ID comes from the admob_interstitial_splash string.
                // InterstitialAdCallback receives the load result.
                InterstitialAd.load(this, this.getString(R.string.admob_interstitial_splash), adRequest2, new InterstitialAdCallback(this));
                } catch (Exception e) {

                }
            }
        }
    }

    public final String TAG = "SplashActivity";
    /**
     * With no ad showing, PremiumActivity is started from the application context, which requires
     * FLAG_ACTIVITY_NEW_TASK, with extra isfrom=splashflow, and the splash finishes. Otherwise
     * MainActivity is started from the activity itself.
     */
    public static final void navigateToNextScreen(SplashActivity activity) {
        if (!(Applications.adShowing)) {
            Intent intent = new Intent(activity.getApplicationContext(), PremiumActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("isfrom", "splashflow");
            activity.getApplicationContext().startActivity(intent);
            activity.finish();
        } else {
            activity.startActivity(new Intent(activity, MainActivity.class));
        }
    }

    @Override
    public final void onBackPressed() {

        // Back is ignored while PaintViewService is running.
        if (!PreferenceHelper.isServiceRunning(SplashActivity.this, PaintViewService.class)) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Clearing the flag lets initializeMobileAdsSdk run again after this resume.
        isAdsInitializing = false;
        // Only a resume that follows onPause restarts the countdown. The first resume after
        // onCreate leaves the current timer alone.
        if (wasPaused) {
            wasPaused = false;
            countDownTimer = new SplashCountdownTimer(pausedElapsedMillis, this);
            countDownTimer.start();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        wasPaused = true;
        // The timer is cancelled so it cannot finish while the activity is paused. onResume then
        // builds a new one instead of resuming this one.
        countDownTimer.cancel();
    }
}
