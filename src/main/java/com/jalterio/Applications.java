/*
 * Sets up the process at launch and decides when to show an app-open ad. onCreate forces the
 * lazily built ad component, initializes Firebase when no app is registered, starts a Remote
 * Config fetch, and registers this object for activity callbacks and for process lifecycle events.
 * onActivityStarted records the latest activity in the static currentActivity while no ad is on
 * screen. Each process ON_START passes that activity to showAppOpenAd, which either shows the
 * fresh ad held by appOpenAdManager or asks the manager to load one. Ad state lives in static
 * fields shared across these calls.
 */
package com.jalterio;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import callbacks.RemoteConfigCallable;
import callbacks.RemoteConfigListener;

import kotlin.jvm.internal.Intrinsics;

import app.bridge.ProxyHelper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.tasks.Tasks;
import com.jalterio.firebase.RemoteDataModel;

import ads.AppOpenAdCallback;
import ads.AppOpenAdManager;
import com.google.android.gms.ads.internal.client.AdSdkComponent;

import com.google.firebase.FirebaseApp;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.Date;

import inject.LazyHolder;

import provider.ValueProvider;

public final class Applications extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver, ValueProvider {
    public static Context appContext = null;
    public static String appName = null;
    /**
     * Epoch milliseconds of the last ad load, compared with new Date().getTime() to decide whether
     * the held ad is still fresh.
     */
    public static long adLoadedTime = 0;

    public static Activity currentActivity = null;
    /**
     * While this is true, showAppOpenAd neither shows nor loads an ad.
     */
    public static boolean adShowing = false;
    public static String adUnitId = "";
    public static String lastAdMessage = "";

    public static long retryCount = 1;
    public static long maxRetries = 2;
    public static RemoteDataModel remoteData = null;

    /**
     * Makes initializeOnce resolve the lazy component only on its first call.
     */
    public boolean initialized = false;

    public final LazyHolder lazyDelegate = new LazyHolder(new ProxyHelper((Object) this));

    public static AppOpenAdManager appOpenAdManager;
    /**
     * When showAd is false (onStart passes false while SplashActivity is current), nothing
     * happens. The method throws if appOpenAdManager is null, and past the first checks
     * currentActivity must be non-null or checkNotNull throws.
     */
    public static void showAppOpenAd(Activity activity, boolean showAd) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (showAd) {
            Log.d("AppOpenAdManager", "Ad True");
            AppOpenAdManager appOpenAdManager2 = appOpenAdManager;
            if (appOpenAdManager2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appOpenAdManager");
                throw null;
            }
            // This LiveData is handed only to the full-screen callback and is not observed here.
            MutableLiveData liveData = new MutableLiveData();
            if (!adShowing) {
                if (appOpenAdManager2.isShowingAd) {
                    Log.d("AppOpenAdManager", "The app open ad is already showing.");
                } else {
                    Activity activity2 = currentActivity;
                    Intrinsics.checkNotNull(activity2);
                    // Each of these five activity names blocks the ad. Every blocked case, like
                    // the already-showing and not-ready cases, falls through to loadAd below.
                    if (activity2.getClass().getSimpleName().equals("AdActivity")) {
                        Log.d("AppOpenAdManager", "The app open ad is already showing.");
                    } else {
                        Activity activity3 = currentActivity;
                        Intrinsics.checkNotNull(activity3);
                        if (activity3.getClass().getSimpleName().equals("SplashActivity")) {
                            Log.d("AppOpenAdManager", "The app open ad is already showing.");
                        } else {
                            Activity activity4 = currentActivity;
                            Intrinsics.checkNotNull(activity4);
                            if (activity4.getClass().getSimpleName().equals("PremiumActivity")) {
                                Log.d("AppOpenAdManager", "The app open ad is already showing.");
                            } else {
                                Activity activity5 = currentActivity;
                                Intrinsics.checkNotNull(activity5);
                                if (activity5.getClass().getSimpleName().equals("CustomServicesDialogActivity")) {
                                    Log.d("AppOpenAdManager", "The app open ad is already showing.");
                                } else {
                                    Activity activity6 = currentActivity;
                                    Intrinsics.checkNotNull(activity6);
                                    if (activity6.getClass().getSimpleName().equals("TransparentWidgetActivity")) {
                                        Log.d("AppOpenAdManager", "The app open ad is already showing.");
                                    } else if (appOpenAdManager2.appOpenAd == null || new Date().getTime() - adLoadedTime >= 14400000) {
                                        // A loaded ad is only shown within four hours
                                        Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                                    } else {
                                        // Reached only when an ad exists and fewer than 14,400,000
                                        // ms have passed: an ad loaded at 0 still shows at
                                        // 14,399,999 but not at 14,400,000.
                                        AppOpenAd appOpenAd = appOpenAdManager2.appOpenAd;
                                        if (appOpenAd != null) {
                                            AppOpenAdCallback appOpenAdCallback = new AppOpenAdCallback(appOpenAdManager2, liveData, activity);
                                            appOpenAd.setFullScreenContentCallback(appOpenAdCallback);
                                        }
                                        // The flag is set before show, so onActivityStarted stops
                                        // updating currentActivity while the ad is up. This path
                                        // returns without calling loadAd.
                                        appOpenAdManager2.isShowingAd = true;
                                        if (appOpenAd != null) {
                                            appOpenAd.show(activity);
                                            return;
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached after every skip case, so a load is requested whenever adShowing is
                // false and no ad was shown.
                appOpenAdManager2.loadAd(activity);
            }
        }
    }

    @Override
    public final Object getValue() {
        // Returns the same lazily created object that initializeOnce forces.
        return this.lazyDelegate.getValue();
    }

    /**
     * The platform onCreate runs here, after the one-time component resolution, rather than
     * directly in onCreate.
     */
    public final void initializeOnce() {
        if (!this.initialized) {
            this.initialized = true;
            // Reading the value forces its creation; the result is not kept.
            AdSdkComponent adSdkComponent = (AdSdkComponent) this.lazyDelegate.getValue();
        }
        super.onCreate();
    }


    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public final void fetchRemoteConfig() {
        FirebaseRemoteConfig instance = FirebaseRemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // Remote Config serves cached values for at least 3000 seconds (50 minutes) between
        // network fetches.
        settingsBuilder.setMinimumFetchIntervalInSeconds(3000);
        FirebaseRemoteConfigSettings settings = settingsBuilder.build();
        // Apply the fetch settings, then fetch and activate the config
        RemoteConfigCallable callable = new RemoteConfigCallable(instance, 1, settings);
        // The returned task is not awaited. fetchAndActivate starts right after, and its result
        // goes to the listener built with this application.
        Tasks.call(instance.executor, callable);
        instance.fetchAndActivate().addOnCompleteListener(new RemoteConfigListener(instance, 15, this));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        Log.d("AppOpenAdManager", "Ad onStart");
        try {
            // A null currentActivity or manager throws here and the exception is swallowed, so no
            // ad is tried on that start.
            Activity activity = currentActivity;
            Intrinsics.checkNotNull(activity);
            Activity activity2 = currentActivity;
            Intrinsics.checkNotNull(activity2);
            // Passing false while the splash screen is current skips both showing and loading.
            showAppOpenAd(activity, !activity2.getClass().getSimpleName().equals("SplashActivity"));
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        try {
            AppOpenAdManager manager = appOpenAdManager;
            // A null manager throws and is swallowed, which leaves currentActivity unchanged.
            if (manager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appOpenAdManager");
                throw null;
            } else if (!manager.isShowingAd) {
                // Activities started while an ad is showing are not recorded, so the previous
                // value stays.
                currentActivity = activity;
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onCreate() {
        // Runs the one-time component setup and the platform onCreate before anything else.
        initializeOnce();
        appContext = getApplicationContext();
        ArrayList apps;
        // The Firebase apps are copied under FirebaseApp's lock so the emptiness check works on a
        // consistent snapshot.
        synchronized (FirebaseApp.LOCK) {
            apps = new ArrayList(FirebaseApp.INSTANCES.values());
        }
        // Firebase is initialized only while no app is registered.
        if (apps.isEmpty()) {
            FirebaseApp.initializeApp(this);
        }
        // The fetch is started after Firebase initialization so that getInstance finds a default
        // app.
        fetchRemoteConfig();
        try {
            // If reading the name fails, both registrations below are skipped, so lifecycle-driven
            // ads never run; the error is only printed.
            String name = getResources().getString(R.string.text_screenrecordingapp);
            Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
            appName = name;
            registerActivityLifecycleCallbacks(this);
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void attachBaseContext(Context context) {
        // This only forwards to the platform.
        super.attachBaseContext(context);
    }
}
