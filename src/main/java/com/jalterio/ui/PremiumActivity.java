/*
 * Shows a purchase screen for the remove_ads products and decides where the user goes on leaving
 * it. onCreate applies the saved language to the resources before super.onCreate, then inflates
 * and validates the layout. It preloads an interstitial when a language is already chosen, logs an
 * analytics event, wires the two close crosses, the terms text and the start button to
 * PurchaseClickListener, and calls b_2.w with the three product ids. applyPrice then reads
 * Firebase Remote Config to pick productType and the UI task to run, and which close cross appears
 * after a configured delay. The "isfrom" extra, stored in entryFlow, steers back navigation: the
 * splash flow shows a loading overlay and continues after a pause or moves on at once, while any
 * other flow routes through the shared InterstitialAdManager. isResumed follows the lifecycle
 * callbacks.
 */
package com.jalterio.ui;

import billing.SubscriptionPlan;

import prefs.AppPreferences;


import helpers.PreferenceHelper;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.b_2;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import ads.InterstitialAdManager;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.jalterio.R;

import databinding.PremiumBinding;

import java.util.Locale;

import base.HostActivity;

import app.ui.listeners.AdFlagUpdater;
import app.ui.listeners.ViewVisibilityRunnable;
import app.ui.listeners.PremiumActivityTask;
import app.ui.listeners.PremiumUiTask;
import app.ui.listeners.PurchaseClickListener;

import analytics.AnalyticsLogger;

public final class PremiumActivity extends HostActivity {
    public static final int defaultInt = 0;
    public PremiumBinding binding;
    /**
     * True from the point in onCreate where the content is set, and again on onStart and onResume;
     * false from onPause, onStop and onDestroy.
     */
    public boolean isResumed;
    public AppPreferences sharedPreference;
    /**
     * Set at the end of onCreate and compared only in handleBackNavigation.
     */
    public String entryFlow = "";
    /**
     * Chosen in applyPrice and passed to b_2.u by updateContinueButtonText, so applyPrice must run
     * before that method.
     */
    public SubscriptionPlan productType;

    /**
     * iap_cross_delay is read as seconds and converted to milliseconds: a value of 3 posts the
     * runnable after 3000 ms. An unset key reads as 0 in Remote Config, so the runnable then runs
     * on the next main-loop pass.
     */
    public static void showCrossAfterDelay(final ImageView view) {
        new Handler(Looper.getMainLooper()).postDelayed(new ViewVisibilityRunnable(view, 1), FirebaseRemoteConfig.getInstance().getLong("iap_cross_delay") * 1000);
    }

    /**
     * Goes to language selection when no language is saved, otherwise to MainActivity. Each launch
     * goes through the application context with the same flag value and then finishes this screen.
     */
    public final void navigateAfterSplash() {
        try {
            AppPreferences appPreferences = this.sharedPreference;
            if (appPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
                throw null;
            }
            if (!appPreferences.isLanguageSelected()) {
                Intent intent = new Intent(getApplicationContext(), (Class<?>) SelectLanguage.class);
                intent.setFlags(268435456);
                getApplicationContext().startActivity(intent);
                finish();
            } else {
                Intent intent2 = new Intent(getApplicationContext(), (Class<?>) MainActivity.class);
                intent2.setFlags(268435456);
                getApplicationContext().startActivity(intent2);
                finish();
            }
        } catch (Exception e) {
            // Any failure, including a null sharedPreference, still sends the user to
            // MainActivity, so the splash flow always ends somewhere.
            e.printStackTrace();
            Intent intent3 = new Intent(getApplicationContext(), (Class<?>) MainActivity.class);
            intent3.setFlags(268435456);
            getApplicationContext().startActivity(intent3);
            finish();
        }
    }

    public final void handleBackNavigation() {
        // Only an entry flow of exactly "splashflow" takes this branch. When
        // PreferenceHelper.canShowAd allows it, the ad loading overlay is shown and PremiumUiTask
        // with index 2 is posted after 1500 ms; otherwise the user moves on at once.
        if (Intrinsics.areEqual(this.entryFlow, "splashflow")) {
            if (PreferenceHelper.canShowAd(this)) {
                PremiumBinding activityBinding = this.binding;
                if (activityBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((LinearLayout) activityBinding.premiumAdLoading).setVisibility(0);
                new Handler().postDelayed(new PremiumUiTask(this, 2), 1500L);
                return;
            }
            navigateAfterSplash();
            return;
        }
        // Every other entry flow uses the shared manager, created and reset on first use, with the
        // tag "elseIAP" and the loading overlay; PremiumActivityTask with index 1 is the
        // follow-up.
        if (InterstitialAdManager.instance == null) {
            InterstitialAdManager manager = new InterstitialAdManager();
            InterstitialAdManager.interstitialAd = null;
            InterstitialAdManager.isLoading = false;
            InterstitialAdManager.instance = manager;
        }
        InterstitialAdManager adManager = InterstitialAdManager.instance;
        if (adManager != null) {
            PremiumBinding activityBinding2 = this.binding;
            if (activityBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            LinearLayout linearLayout = (LinearLayout) activityBinding2.premiumAdLoading;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "premiumAdLoading");
            adManager.showAdThen(this, "elseIAP", linearLayout, new PremiumActivityTask(this, 1));
        }
    }

    /**
     * The plan type is trimmed before matching, so " weekly " counts as "weekly". The switch
     * compares hashes first and then confirms with equals, so a string that only shares a hash
     * still gets the fallback.
     */
    public final void applyPrice() {
        PremiumBinding activityBinding = this.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Log.d("dfdsfsfdsdfdfsfd", "putPrice:" + StringsKt.trim((CharSequence) FirebaseRemoteConfig.getInstance().getString("iap_type_new")).toString() + " ");
        String string = StringsKt.trim((CharSequence) FirebaseRemoteConfig.getInstance().getString("iap_type_new")).toString();
        Runnable premiumUiTask = null;
        // pick the plan for the remote-config plan type; unknown values fall back to plan j
        switch (string.hashCode()) {
            // Mapping: "weekly" gives b_2.i with task 3; "" and "weekly_trial" give b_2.j with
            // task 4; "monthly_trial" gives b_2.k with task 5; "yearly_trial" gives b_2.l with
            // task 0; any other value gives b_2.j with task 1.
            case -791707519:
                if (string.equals("weekly")) {
                    this.productType = b_2.i;
                    premiumUiTask = new PremiumUiTask(this, 3);
                    break;
                }
                this.productType = b_2.j;
                premiumUiTask = new PremiumUiTask(this, 1);
                break;
            // Case 0 is the hash of the empty string, so an unset or blank plan type lands here
            // and, unlike other unknown values, gets task 4.
            case 0:
                if (string.equals("")) {
                    this.productType = b_2.j;
                    premiumUiTask = new PremiumUiTask(this, 4);
                    break;
                }
                this.productType = b_2.j;
                premiumUiTask = new PremiumUiTask(this, 1);
                break;
            case 669502936:
                if (string.equals("weekly_trial")) {
                    this.productType = b_2.j;
                    premiumUiTask = new PremiumUiTask(this, 4);
                    break;
                }
                this.productType = b_2.j;
                premiumUiTask = new PremiumUiTask(this, 1);
                break;
            case 1202652260:
                if (string.equals("monthly_trial")) {
                    this.productType = b_2.k;
                    premiumUiTask = new PremiumUiTask(this, 5);
                    break;
                }
                this.productType = b_2.j;
                premiumUiTask = new PremiumUiTask(this, 1);
                break;
            case 1946443041:
                if (string.equals("yearly_trial")) {
                    this.productType = b_2.l;
                    premiumUiTask = new PremiumUiTask(this, 0);
                    break;
                }
                this.productType = b_2.j;
                premiumUiTask = new PremiumUiTask(this, 1);
                break;
            default:
                this.productType = b_2.j;
                premiumUiTask = new PremiumUiTask(this, 1);
                break;
        }
        // Every branch assigns a task, so this is never null. runOnUiThread runs the task at once
        // when called on the main thread, as it is from onCreate.
        runOnUiThread(premiumUiTask);
        // Unlike the plan type, this value is not trimmed. "" or "left" hides the right cross and
        // schedules the left one, and "right" does the reverse. Any other value returns with both
        // crosses left as inflated and nothing scheduled.
        String crossPosition = FirebaseRemoteConfig.getInstance().getString("iap_cross_position");
        int hashCode = crossPosition.hashCode();
        ImageView imageView = (ImageView) activityBinding.premiumCross;
        ImageView imageView2 = (ImageView) activityBinding.premiumCrossRight;
        switch (hashCode) {
            case 0:
                if (crossPosition.equals("")) {
                    imageView2.setVisibility(4);
                    Intrinsics.checkNotNullExpressionValue(imageView, "premiumCross");
                    showCrossAfterDelay(imageView);
                    return;
                }
                return;
            case 3317767:
                if (crossPosition.equals("left")) {
                    imageView2.setVisibility(4);
                    Intrinsics.checkNotNullExpressionValue(imageView, "premiumCross");
                    showCrossAfterDelay(imageView);
                    return;
                }
                return;
            case 108511772:
                if (crossPosition.equals("right")) {
                    imageView.setVisibility(4);
                    Intrinsics.checkNotNullExpressionValue(imageView2, "premiumCrossRight");
                    showCrossAfterDelay(imageView2);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * The match is case-sensitive: a price string containing "FREE" picks the first text resource,
     * while "free" or a plain price picks the second.
     */
    public final void updateContinueButtonText() {
        TextView textView;
        int textRes;
        String price = b_2.u(this.productType);
        if (StringsKt.contains((CharSequence) price, (CharSequence) "FREE", false)) {
            PremiumBinding activityBinding = this.binding;
            if (activityBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            textView = (MaterialButton) activityBinding.premiumStart;
            if (textView == null) {
                return;
            } else {
                textRes = 2131952019;
            }
        } else {
            PremiumBinding activityBinding2 = this.binding;
            if (activityBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            textView = (MaterialButton) activityBinding2.premiumStart;
            if (textView == null) {
                return;
            } else {
                textRes = 2131952021;
            }
        }
        textView.setText(getString(textRes));
    }

    /**
     * The saved language is applied before super.onCreate and before inflation, so the layout and
     * strings load in that locale. A null language leaves the current locale. Locale.setDefault
     * also changes the default for the whole process.
     */
    public final void onCreate(Bundle savedInstanceState) {
        this.sharedPreference = new AppPreferences(this);
        String language = sharedPreference.getLanguage();
        if (language != null) {
            Locale locale = new Locale(language);
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.setLocale(locale);
            getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        }
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(2131558433, null, false);
        // Each id is stored before its lookup, so a missing view is named in the exception thrown
        // at the end of this method.
        int id = R.id.ad_sbitemoval;
        if (((RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.ad_sbitemoval)) != null) {
            id = R.id.premium_ad_loading;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.premium_ad_loading);
            if (linearLayout != null) {
                id = R.id.premium_cross;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.premium_cross);
                if (imageView != null) {
                    id = R.id.premium_cross_right;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.premium_cross_right);
                    if (imageView2 != null) {
                        id = R.id.premium_logo;
                        if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.premium_logo)) != null) {
                            id = R.id.premium_protect;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.premium_protect);
                            if (textView != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                id = R.id.premium_start;
                                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.premium_start);
                                if (materialButton != null) {
                                    id = R.id.premium_start_skip;
                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.premium_start_skip)) != null) {
                                        id = R.id.premium_terms;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.premium_terms);
                                        if (textView2 != null) {
                                            id = R.id.premium_terms_container;
                                            if (((ScrollView) ViewBindings.findChildViewById(inflate, R.id.premium_terms_container)) != null) {
                                                id = R.id.premium_terms_content;
                                                if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.premium_terms_content)) != null) {
                                                    id = R.id.purchase_subtext;
                                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.purchase_subtext)) != null) {
                                                        id = R.id.purchase_text;
                                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.purchase_text)) != null) {
                                                            // The binding keeps only the six views used later;
                                                            // the other views only have to exist.
                                                            PremiumBinding premiumBinding = new PremiumBinding();
                                                            premiumBinding.premiumAdLoading = linearLayout;
                                                            premiumBinding.premiumCross = imageView;
                                                            premiumBinding.premiumCrossRight = imageView2;
                                                            premiumBinding.premiumProtect = textView;
                                                            premiumBinding.premiumStart = materialButton;
                                                            premiumBinding.premiumTerms = textView2;
                                                            this.binding = premiumBinding;
                                                            setContentView((View) constraintLayout);
                                                            // Marked resumed as soon as the content is set,
                                                            // before onStart runs.
                                                            this.isResumed = true;
                                                            this.sharedPreference = new AppPreferences(this);
                                                            // The interstitial preload runs only once a language
                                                            // has been chosen, and any exception from it is
                                                            // dropped so the screen still finishes setting up.
                                                            if (sharedPreference.isLanguageSelected()) {
                                                                try {
                                                                    Log.d("sdsdsdasd", "onCreate:========= ");
                                                                    if (InterstitialAdManager.instance == null) {
                                                                        InterstitialAdManager manager = new InterstitialAdManager();
                                                                        InterstitialAdManager.interstitialAd = null;
                                                                        InterstitialAdManager.isLoading = false;
                                                                        InterstitialAdManager.instance = manager;
                                                                    }
                                                                    Intrinsics.checkNotNull(InterstitialAdManager.instance);
                                                                    InterstitialAdManager.loadAd(this);
                                                                } catch (Exception ignored) {
                                                                }
                                                            }
                                                            AnalyticsLogger.logEvent(this, "Premium_onCreate");
                                                            PremiumBinding activityBinding = this.binding;
                                                            if (activityBinding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            // Indexes 0 and 1 go to the left and right crosses,
                                                            // 2 to the terms text and 3 to the start button;
                                                            // each click target gets its own
                                                            // PurchaseClickListener instance.
                                                            PurchaseClickListener listener = new PurchaseClickListener(this, 0);
                                                            ImageView imageView4 = (ImageView) activityBinding.premiumCross;
                                                            imageView4.setOnClickListener(listener);
                                                            PurchaseClickListener listener2 = new PurchaseClickListener(this, 1);
                                                            ((ImageView) activityBinding.premiumCrossRight).setOnClickListener(listener2);
                                                            PurchaseClickListener listener3 = new PurchaseClickListener(this, 2);
                                                            ((TextView) activityBinding.premiumTerms).setOnClickListener(listener3);
                                                            PurchaseClickListener listener4 = new PurchaseClickListener(this, 3);
                                                            ((MaterialButton) activityBinding.premiumStart).setOnClickListener(listener4);
                                                            // Receives the weekly, monthly and yearly product
                                                            // ids along with PremiumActivityTask index 0 and
                                                            // AdFlagUpdater.NO_OP. It runs before applyPrice,
                                                            // which is what sets productType.
                                                            b_2.w(this, "remove_ads_weekly", "remove_ads_monthly", "remove_ads_yearly", new PremiumActivityTask(this, 0), AdFlagUpdater.NO_OP);
                                                            applyPrice();
                                                            // String.valueOf turns a missing "isfrom" extra into
                                                            // the text "null", so only an explicit "splashflow"
                                                            // value selects the splash branch in
                                                            // handleBackNavigation.
                                                            this.entryFlow = String.valueOf(getIntent().getStringExtra("isfrom"));
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; the id left by the lookup chain names that
        // view.
        String name = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public final void onStart() {
        super.onStart();
        this.isResumed = true;
    }

    public final void onResume() {
        super.onResume();
        this.isResumed = true;
    }

    /**
     * Cleared before super.onPause, so the flag already reads false while the pause is handled.
     */
    public final void onPause() {
        this.isResumed = false;
        super.onPause();
    }

    public final void onDestroy() {
        super.onDestroy();
        this.isResumed = false;
    }

    public final void onStop() {
        super.onStop();
        this.isResumed = false;
    }

    /**
     * super.onBackPressed is not called, so the system back key never closes the screen directly;
     * handleBackNavigation decides.
     */
    public final void onBackPressed() {
        handleBackNavigation();
    }
}
