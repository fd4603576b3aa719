/*
 * Applies the language chosen on the SelectLanguage screen, then moves on. On a click it marks the
 * language screen as shown, stores selectedLanguage under "language1" and switches the activity's
 * resource configuration to that locale. It then checks whether onboarding is done. If it is, it
 * creates the shared InterstitialAdManager when needed and calls showAdThen with a
 * MainNavigationCallable that opens MainActivity; if not, it starts OnBoarding. The two kind
 * branches differ only in the kind passed to that callable, which treats every kind alike.
 */
package app.ui.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalterio.ui.OnBoarding;
import com.jalterio.ui.SelectLanguage;

import databinding.AdOverlayBinding;
import prefs.AppPreferences;

import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

/**
 * Listener class for language selection clicks
 */
public final class SelectLanguageClickListener implements View.OnClickListener {
    /**
     * Only changes the kind given to MainNavigationCallable: 0 passes 1, and anything else passes
     * 0.
     */
    public final int kind;
    public final SelectLanguage activity;

    public SelectLanguageClickListener(SelectLanguage activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SelectLanguage owner = this.activity;
        int kind = this.kind;
        switch (kind) {
            case 0:
                AppPreferences sharedPref = owner.preferences;
                // A null preferences object skips both writes silently.
                if (sharedPref != null) {
                    // Writes go through the raw editor held by the preferences object. apply
                    // updates memory at once and writes to disk asynchronously.
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) sharedPref.editor;
                    editor.putBoolean("LanguageShown", true);
                    editor.apply();
                }
                AppPreferences sharedPref2 = owner.preferences;
                if (sharedPref2 != null) {
                    String language = owner.selectedLanguage;
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) sharedPref2.editor;
                    editor.putString("language1", language);
                    editor.apply();
                }
                // selectedLanguage is used as a language code, for example "fr" for French. The
                // same string is both stored and applied to the configuration.
                Locale locale = new Locale(owner.selectedLanguage);
                Configuration configuration = owner.getResources().getConfiguration();
                Intrinsics.checkNotNullExpressionValue(configuration, "getConfiguration(...)");
                configuration.setLocale(locale);
                // Updates this activity's Resources in place, so strings loaded afterwards use the
                // new locale; views already inflated keep their current text.
                owner.getResources().updateConfiguration(configuration, owner.getResources().getDisplayMetrics());
                Boolean onBoardingShown;
                AppPreferences sharedPref3 = owner.preferences;
                if (sharedPref3 != null) {
                    onBoardingShown = sharedPref3.isOnboardingDone();
                } else {
                    onBoardingShown = null;
                }
                // When preferences is null, onBoardingShown stays null and this throws, so after
                // the skipped writes the click ends in an exception and no navigation happens.
                Intrinsics.checkNotNull(onBoardingShown);
                if (onBoardingShown) {
                    // Create the shared instance on first use
                    if (ads.InterstitialAdManager.instance == null) {
                        ads.InterstitialAdManager created = new ads.InterstitialAdManager();
                        ads.InterstitialAdManager.interstitialAd = null;
                        ads.InterstitialAdManager.isLoading = false;
                        ads.InterstitialAdManager.instance = created;
                    }
                    ads.InterstitialAdManager adManager = ads.InterstitialAdManager.instance;
                    if (adManager != null) {
                        // showAdThen receives the activity, the "LanguageActivity" tag, the root
                        // of the ad overlay layout and the callable that navigates to
                        // MainActivity.
                        ConstraintLayout constraintLayout = (ConstraintLayout) ((AdOverlayBinding) owner.getLanguageBinding().adLayout).root;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                        adManager.showAdThen(owner, "LanguageActivity", constraintLayout, new MainNavigationCallable(owner, 1));
                    }
                    return;
                }
                // Onboarding is not done, so OnBoarding starts without this activity being
                // finished, and it stays on the back stack.
                owner.startActivity(new Intent(owner, OnBoarding.class));
                return;
            default:
                // Repeats the steps of case 0 using the variables declared there. Only the kind
                // passed to MainNavigationCallable differs.
                sharedPref = owner.preferences;
                if (sharedPref != null) {
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) sharedPref.editor;
                    editor.putBoolean("LanguageShown", true);
                    editor.apply();
                }
                sharedPref2 = owner.preferences;
                if (sharedPref2 != null) {
                    String language = owner.selectedLanguage;
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) sharedPref2.editor;
                    editor.putString("language1", language);
                    editor.apply();
                }
                locale = new Locale(owner.selectedLanguage);
                configuration = owner.getResources().getConfiguration();
                Intrinsics.checkNotNullExpressionValue(configuration, "getConfiguration(...)");
                configuration.setLocale(locale);
                owner.getResources().updateConfiguration(configuration, owner.getResources().getDisplayMetrics());
                sharedPref3 = owner.preferences;
                if (sharedPref3 != null) {
                    onBoardingShown = sharedPref3.isOnboardingDone();
                } else {
                    onBoardingShown = null;
                }
                Intrinsics.checkNotNull(onBoardingShown);
                if (onBoardingShown) {
                    if (ads.InterstitialAdManager.instance == null) {
                        ads.InterstitialAdManager created = new ads.InterstitialAdManager();
                        ads.InterstitialAdManager.interstitialAd = null;
                        ads.InterstitialAdManager.isLoading = false;
                        ads.InterstitialAdManager.instance = created;
                    }
                    ads.InterstitialAdManager adManager = ads.InterstitialAdManager.instance;
                    if (adManager != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) ((AdOverlayBinding) owner.getLanguageBinding().adLayout).root;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                        adManager.showAdThen(owner, "LanguageActivity", constraintLayout, new MainNavigationCallable(owner, 0));
                    }
                    return;
                }
                owner.startActivity(new Intent(owner, OnBoarding.class));
                return;
        }
    }
}
