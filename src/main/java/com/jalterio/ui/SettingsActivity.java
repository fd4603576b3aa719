/*
 * Settings screen that builds its view binding by hand from an inflated layout, attaches listener
 * objects to its rows, switches and buttons, and shows stored preference values each time it
 * resumes. onCreate must finish first, because it assigns binding and sharedPreference, and
 * onResume and onBackPressed read them without creating them. Values live in the SharedPreferences
 * held by AppPreferences under fixed string keys. onCreate only logs two of them, while onResume
 * pushes all of them into switches and labels and falls back to fixed literals when a key is
 * absent. A back press goes through the shared InterstitialAdManager unless the ad overlay is
 * visible, and callSuperOnBackPressed with superOnBackPressed lets other code reach the inherited
 * back handling.
 */
package com.jalterio.ui;

import prefs.AppPreferences;

import state.RecordingState;

import consent.ConsentManager;
import consent.ConsentProvider;
import com.google.android.ump.ConsentInformation;

import kotlin.jvm.internal.Intrinsics;

import databinding.AdOverlayBinding;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import ads.InterstitialAdManager;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.jalterio.Applications;

import androidx.activity.result.ActivityResultLauncher;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.SettingsClickListener;
import app.ui.listeners.SettingsTask;
import app.ui.listeners.SettingsSwitchListener;
import app.ui.listeners.BackPressCallback;

import analytics.AnalyticsLogger;

import adapter.SwitchDispatcher;

import databinding.SettingsBinding;
import androidx.activity.result.contract.ActivityResultContracts;

public final class SettingsActivity extends AppCompatActivity {
    /**
     * A public static final int initialized with a constant is a compile-time constant, so javac
     * copies the value 0 into every class that reads it. Changing it here has no effect on those
     * readers until they are recompiled too.
     */
    public static final int DEFAULT_FLAG = 0;
    /**
     * Assigned once in onCreate, only after every required view was found. Each access below
     * checks it, calls Intrinsics.throwUninitializedPropertyAccessException with the name "binding", and then executes throw null.
     */
    public SettingsBinding binding;
    /**
     * Created in onCreate right after the content view is set, and never reassigned in this class.
     * Every read below checks it for null first and throws through
     * Intrinsics.throwUninitializedPropertyAccessException with the name "sharedPreference", so a
     * read before that assignment fails with that named exception instead of a bare
     * NullPointerException. Its preferences field is cast to SharedPreferences at each use.
     */
    public AppPreferences sharedPreference;
    public Dialog dialog;
    public long lastBackPressTime;

    /**
     * Built in a field initializer, so it exists as soon as the activity instance is constructed,
     * before any lifecycle callback runs. The argument 20 is passed through unchanged.
     */
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SwitchDispatcher(20));

    /**
     * Constructed while the activity itself is still being constructed, so the callback receives a
     * this whose binding and sharedPreference are still null at that moment. onCreate registers it
     * with the OnBackPressedDispatcher as its final step, and onOptionsItemSelected calls its
     * handleOnBackPressed directly for the home item. The same instance serves both paths.
     */
    public final BackPressCallback backPressedCallback = new BackPressCallback(this);

    /**
     * Static entry point for code that holds the activity under the parameter name "this$0". It
     * reaches the inherited back behaviour through superOnBackPressed and skips the override
     * below. Calling activity.onBackPressed() here would instead go through the ad overlay visibility
     * check again.
     */
    public static void callSuperOnBackPressed(SettingsActivity activity) {
        // A null argument throws a NullPointerException whose message carries the name "this$0",
        // before superOnBackPressed is reached.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A static method can call this private method because private members are visible
        // anywhere inside their own class. The call acts on the passed instance, not on whatever
        // activity the caller is running in.
        activity.superOnBackPressed();
    }

    /**
     * Handles a back press without calling super.onBackPressed or finish, so leaving the screen
     * from here depends entirely on what showAdThen and the SettingsTask it receives do. While the
     * overlay root is VISIBLE, the method returns without doing anything, which swallows the
     * press. binding is read directly here, without the uninitialized-property check used
     * elsewhere, so a call before onCreate assigned it ends in a plain NullPointerException.
     */
    @Override
    public final void onBackPressed() {
        // Both INVISIBLE and GONE take this branch.
        if (binding.adLayout.root.getVisibility() != View.VISIBLE) {
            // The shared InterstitialAdManager instance is created lazily and kept in its static field instance; interstitialAd and isLoading
            // are reset only when it is first created, so later back presses reuse whatever state
            // they hold.
            if (InterstitialAdManager.instance == null) {
                InterstitialAdManager interstitialAdManager = new InterstitialAdManager();
                InterstitialAdManager.interstitialAd = null;
                InterstitialAdManager.isLoading = false;
                InterstitialAdManager.instance = interstitialAdManager;
            }
            // Read back from the static field instead of using the local from the block above, so
            // the same path serves both a freshly created manager and one created on an earlier
            // back press.
            InterstitialAdManager interstitialAdManager2 = InterstitialAdManager.instance;
            if (interstitialAdManager2 != null) {
                // The cast requires the overlay's root view to be a ConstraintLayout. Any other
                // root class would throw ClassCastException here on every back press that reaches
                // this branch.
                ConstraintLayout constraintLayout = (ConstraintLayout) binding.adLayout.root;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                // "SettingActivity" is a literal, independent of the class name, so renaming this
                // class does not change it. The overlay root is checked with checkNotNullExpressionValue before being
                // handed over. SettingsTask gets this activity and code 0.
                interstitialAdManager2.showAdThen(this, "SettingActivity", constraintLayout, new SettingsTask(this, 0));
            }
        }
    }

    /**
     * Looks up each required child in a fixed order, one nested if per view, and reaches its early
     * return only when every lookup gave a non-null view. After building binding it sets the
     * content view, logs the creation event, creates the preferences wrapper, and picks button
     * visibility from Applications.adShowing and the consent status. It then sets the fixed text,
     * mirrors the back arrow for the "ar" language, attaches all listeners and finally registers
     * the back callback. Any null lookup drops out of the nesting to the throw at the end.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and attachToParent false, so the returned view is the layout's
        // own root. That root is later cast to ConstraintLayout both for the binding and for
        // setContentView, which throws ClassCastException if the layout's root is any other class.
        View inflate = getLayoutInflater().inflate(2131558438, null, false);
        // i is overwritten with each ID just before that ID is looked up. Whenever a lookup
        // returns null and control falls out of the nesting, i therefore still holds the missing
        // ID. For example, if the first two lookups succeed and the third returns null, i equals
        // 2131361951 and the thrown message names that resource. The initial assignment matters
        // because the very first lookup can fail before any later overwrite.
        int i = 2131361939;
        // The cast is applied to whatever findChildViewById returns, so a view of the wrong class
        // under the right ID throws ClassCastException instead of taking the missing-view path.
        ImageView homeButton = (ImageView) RecordingState.findChildViewById(inflate, 2131361939);
        if (homeButton != null) {
            i = 2131361943;
            ImageView premiumButton = (ImageView) RecordingState.findChildViewById(inflate, 2131361943);
            if (premiumButton != null) {
                i = 2131361951;
                LinearLayout audioSourceRow = (LinearLayout) RecordingState.findChildViewById(inflate, 2131361951);
                if (audioSourceRow != null) {
                    i = 2131361952;
                    TextView floatingButtonText = (TextView) RecordingState.findChildViewById(inflate, 2131361952);
                    if (floatingButtonText != null) {
                        i = 2131361953;
                        TextView languageText = (TextView) RecordingState.findChildViewById(inflate, 2131361953);
                        if (languageText != null) {
                            i = 2131361954;
                            TextView moreAppsText = (TextView) RecordingState.findChildViewById(inflate, 2131361954);
                            if (moreAppsText != null) {
                                i = 2131361955;
                                TextView privacyPolicyText = (TextView) RecordingState.findChildViewById(inflate, 2131361955);
                                if (privacyPolicyText != null) {
                                    i = 2131361956;
                                    TextView rateUsText = (TextView) RecordingState.findChildViewById(inflate, 2131361956);
                                    if (rateUsText != null) {
                                        i = 2131361957;
                                        LinearLayout qualityRow = (LinearLayout) RecordingState.findChildViewById(inflate, 2131361957);
                                        if (qualityRow != null) {
                                            i = 2131361958;
                                            LinearLayout resolutionRow = (LinearLayout) RecordingState.findChildViewById(inflate, 2131361958);
                                            if (resolutionRow != null) {
                                                i = 2131361959;
                                                TextView shareAppText = (TextView) RecordingState.findChildViewById(inflate, 2131361959);
                                                if (shareAppText != null) {
                                                    i = 2131361960;
                                                    LinearLayout startTimerRow = (LinearLayout) RecordingState.findChildViewById(inflate, 2131361960);
                                                    if (startTimerRow != null) {
                                                        i = 2131362236;
                                                        ImageView backButton = (ImageView) RecordingState.findChildViewById(inflate, 2131362236);
                                                        if (backButton != null) {
                                                            i = 2131362283;
                                                            // Kept as a plain View because it is only the root
                                                            // handed to AdOverlayBinding.bind. SettingsBinding
                                                            // receives the resulting binding, not this view.
                                                            View adLayoutView = RecordingState.findChildViewById(inflate, 2131362283);
                                                            if (adLayoutView != null) {
                                                                // The ad overlay is bound separately from its own root
                                                                // view, and the resulting binding is passed into
                                                                // SettingsBinding as one argument.
                                                                AdOverlayBinding adLayout = AdOverlayBinding.bind(adLayoutView);
                                                                i = 2131362295;
                                                                TextView manageSubscriptionText = (TextView) RecordingState.findChildViewById(inflate, 2131362295);
                                                                if (manageSubscriptionText != null) {
                                                                    i = 2131362529;
                                                                    TextView audioSourceText = (TextView) RecordingState.findChildViewById(inflate, 2131362529);
                                                                    if (audioSourceText != null) {
                                                                        i = 2131362530;
                                                                        TextView qualityText = (TextView) RecordingState.findChildViewById(inflate, 2131362530);
                                                                        if (qualityText != null) {
                                                                            i = 2131362531;
                                                                            TextView resolutionText = (TextView) RecordingState.findChildViewById(inflate, 2131362531);
                                                                            if (resolutionText != null) {
                                                                                i = 2131362532;
                                                                                TextView startTimerText = (TextView) RecordingState.findChildViewById(inflate, 2131362532);
                                                                                if (startTimerText != null) {
                                                                                    i = 2131362593;
                                                                                    SwitchMaterial recordAudioSwitch = (SwitchMaterial) RecordingState.findChildViewById(inflate, 2131362593);
                                                                                    if (recordAudioSwitch != null) {
                                                                                        i = 2131362594;
                                                                                        SwitchMaterial shakeToStopSwitch = (SwitchMaterial) RecordingState.findChildViewById(inflate, 2131362594);
                                                                                        if (shakeToStopSwitch != null) {
                                                                                            i = 2131362595;
                                                                                            SwitchMaterial hideRecordResultSwitch = (SwitchMaterial) RecordingState.findChildViewById(inflate, 2131362595);
                                                                                            if (hideRecordResultSwitch != null) {
                                                                                                i = 2131362635;
                                                                                                // These views are only checked for presence: the
                                                                                                // result is compared with null and then discarded.
                                                                                                // They are required for onCreate to succeed, but no
                                                                                                // reference to them is kept in SettingsBinding.
                                                                                                if (((TextView) RecordingState.findChildViewById(inflate, 2131362635)) != null) {
                                                                                                    i = 2131362636;
                                                                                                    if (((TextView) RecordingState.findChildViewById(inflate, 2131362636)) != null) {
                                                                                                        i = 2131362640;
                                                                                                        if (((TextView) RecordingState.findChildViewById(inflate, 2131362640)) != null) {
                                                                                                            i = 2131362641;
                                                                                                            if (((TextView) RecordingState.findChildViewById(inflate, 2131362641)) != null) {
                                                                                                                i = 2131362642;
                                                                                                                if (((TextView) RecordingState.findChildViewById(inflate, 2131362642)) != null) {
                                                                                                                    i = 2131362643;
                                                                                                                    TextView privacyOptionsText = (TextView) RecordingState.findChildViewById(inflate, 2131362643);
                                                                                                                    if (privacyOptionsText != null) {
                                                                                                                        i = 2131362644;
                                                                                                                        if (((TextView) RecordingState.findChildViewById(inflate, 2131362644)) != null) {
                                                                                                                            i = 2131362645;
                                                                                                                            if (((TextView) RecordingState.findChildViewById(inflate, 2131362645)) != null) {
                                                                                                                                i = 2131362667;
                                                                                                                                // The toolbar gets the same presence-only check. It
                                                                                                                                // must exist in the layout, yet this method neither
                                                                                                                                // keeps nor configures it.
                                                                                                                                if (((MaterialToolbar) RecordingState.findChildViewById(inflate, 2131362667)) != null) {
                                                                                                                                    i = 2131362709;
                                                                                                                                    TextView versionText = (TextView) RecordingState.findChildViewById(inflate, 2131362709);
                                                                                                                                    if (versionText != null) {
                                                                                                                                        i = 2131362725;
                                                                                                                                        // The four dividers are typed as plain View, so any
                                                                                                                                        // view class with these IDs passes the check. They
                                                                                                                                        // are stored in binding as the last four constructor
                                                                                                                                        // arguments, in this order.
                                                                                                                                        View divider1 = RecordingState.findChildViewById(inflate, 2131362725);
                                                                                                                                        if (divider1 != null) {
                                                                                                                                            i = 2131362726;
                                                                                                                                            View divider2 = RecordingState.findChildViewById(inflate, 2131362726);
                                                                                                                                            if (divider2 != null) {
                                                                                                                                                i = 2131362727;
                                                                                                                                                View divider3 = RecordingState.findChildViewById(inflate, 2131362727);
                                                                                                                                                if (divider3 != null) {
                                                                                                                                                    i = 2131362734;
                                                                                                                                                    View divider4 = RecordingState.findChildViewById(inflate, 2131362734);
                                                                                                                                                    if (divider4 != null) {
                                                                                                                                                        // Arguments are positional, and many share a type
                                                                                                                                                        // (TextView, LinearLayout, ImageView, View), so
                                                                                                                                                        // swapping two of them still compiles but wires
                                                                                                                                                        // binding fields to the wrong views. The binding
                                                                                                                                                        // exposes some views under names that differ from
                                                                                                                                                        // the locals here, such as extraTextButton,
                                                                                                                                                        // secondIconButton, buttonAudioSource and
                                                                                                                                                        // floatingButtonSettingsButton. Only the
                                                                                                                                                        // constructor's parameter order decides which local
                                                                                                                                                        // each of those fields receives.
                                                                                                                                                        this.binding = new SettingsBinding((ConstraintLayout) inflate, homeButton, premiumButton, audioSourceRow, floatingButtonText, languageText, moreAppsText, privacyPolicyText, rateUsText, qualityRow, resolutionRow, shareAppText, startTimerRow, backButton, adLayout, manageSubscriptionText, audioSourceText, qualityText, resolutionText, startTimerText, recordAudioSwitch, shakeToStopSwitch, hideRecordResultSwitch, privacyOptionsText, versionText, divider1, divider2, divider3, divider4);
                                                                                                                                                        // Called only after binding is assigned, so every
                                                                                                                                                        // binding read after this point finds a non-null
                                                                                                                                                        // field on this path.
                                                                                                                                                        setContentView((ConstraintLayout) inflate);
                                                                                                                                                        // The event name is a literal passed unchanged, so
                                                                                                                                                        // renaming the class does not change what is logged.
                                                                                                                                                        AnalyticsLogger.logEvent(this, "Settings_onCreate");
                                                                                                                                                        // Constructed on every onCreate, including
                                                                                                                                                        // recreation of the activity, so each activity
                                                                                                                                                        // instance gets its own wrapper before onResume
                                                                                                                                                        // reads from it.
                                                                                                                                                        this.sharedPreference = new AppPreferences(this);
                                                                                                                                                        // The static flag is read only here, once per
                                                                                                                                                        // creation. When it is true, extraTextButton becomes
                                                                                                                                                        // VISIBLE (0) and secondIconButton GONE (8); when
                                                                                                                                                        // false the two are swapped, so exactly one of the
                                                                                                                                                        // pair is visible after onCreate. onResume does not
                                                                                                                                                        // re-check the flag, so a later change to
                                                                                                                                                        // Applications.adShowing shows only after the
                                                                                                                                                        // activity is created again.
                                                                                                                                                        if (Applications.adShowing) {
                                                                                                                                                            SettingsBinding settingsBinding = this.binding;
                                                                                                                                                            // binding was assigned earlier on this same path, so
                                                                                                                                                            // this check and the identical ones below throw only
                                                                                                                                                            // if the public field was set to null in between.
                                                                                                                                                            // The throw null after the call is never reached,
                                                                                                                                                            // because throwUninitializedPropertyAccessException
                                                                                                                                                            // always throws.
                                                                                                                                                            if (settingsBinding == null) {
                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                throw null;
                                                                                                                                                            }
                                                                                                                                                            settingsBinding.extraTextButton.setVisibility(0);
                                                                                                                                                            SettingsBinding settingsBinding2 = this.binding;
                                                                                                                                                            if (settingsBinding2 == null) {
                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                throw null;
                                                                                                                                                            }
                                                                                                                                                            settingsBinding2.secondIconButton.setVisibility(8);
                                                                                                                                                        } else {
                                                                                                                                                            SettingsBinding settingsBinding3 = this.binding;
                                                                                                                                                            if (settingsBinding3 == null) {
                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                throw null;
                                                                                                                                                            }
                                                                                                                                                            settingsBinding3.extraTextButton.setVisibility(8);
                                                                                                                                                            SettingsBinding settingsBinding4 = this.binding;
                                                                                                                                                            if (settingsBinding4 == null) {
                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                throw null;
                                                                                                                                                            }
                                                                                                                                                            settingsBinding4.secondIconButton.setVisibility(0);
                                                                                                                                                        }
                                                                                                                                                        SettingsBinding settingsBinding5 = this.binding;
                                                                                                                                                        if (settingsBinding5 == null) {
                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                            throw null;
                                                                                                                                                        }
                                                                                                                                                        // Made VISIBLE unconditionally, whatever adShowing
                                                                                                                                                        // and the consent status are.
                                                                                                                                                        settingsBinding5.homeButton.setVisibility(0);
                                                                                                                                                        AppPreferences appPreferences = this.sharedPreference;
                                                                                                                                                        if (appPreferences == null) {
                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
                                                                                                                                                            throw null;
                                                                                                                                                        }
                                                                                                                                                        // Both booleans feed only the debug log line below;
                                                                                                                                                        // the switches themselves are set from the same keys
                                                                                                                                                        // in onResume. The defaults are true for
                                                                                                                                                        // key_record_audio and false for
                                                                                                                                                        // key_shake_to_stop_recording. With nothing stored,
                                                                                                                                                        // the message reads
                                                                                                                                                        // "onCreate:=========true=========false " including
                                                                                                                                                        // the trailing space.
                                                                                                                                                        boolean recordAudio = ((SharedPreferences) appPreferences.preferences).getBoolean("key_record_audio", true);
                                                                                                                                                        AppPreferences appPreferences2 = this.sharedPreference;
                                                                                                                                                        if (appPreferences2 == null) {
                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
                                                                                                                                                            throw null;
                                                                                                                                                        }
                                                                                                                                                        boolean shakeToStop = ((SharedPreferences) appPreferences2.preferences).getBoolean("key_shake_to_stop_recording", false);
                                                                                                                                                        StringBuilder sb = new StringBuilder("onCreate:=========");
                                                                                                                                                        sb.append(recordAudio);
                                                                                                                                                        sb.append("=========");
                                                                                                                                                        sb.append(shakeToStop);
                                                                                                                                                        sb.append(" ");
                                                                                                                                                        // Logged at debug level under the literal tag
                                                                                                                                                        // "ooooo".
                                                                                                                                                        Log.d("ooooo", sb.toString());
                                                                                                                                                        // The consent information is read once at creation.
                                                                                                                                                        // The privacy options button is VISIBLE only when
                                                                                                                                                        // getConsentStatus() returns exactly 3. Any other value hides it,
                                                                                                                                                        // and it is not re-checked on resume.
                                                                                                                                                        ConsentInformation consentInformation = (ConsentInformation) ((ConsentProvider) ConsentManager.getInstance(this).informationProvider).get();
                                                                                                                                                        // Throws a NullPointerException naming
                                                                                                                                                        // "getConsentInformation(...)" if the provider
                                                                                                                                                        // returns null, before getConsentStatus is ever
                                                                                                                                                        // called.
                                                                                                                                                        Intrinsics.checkNotNullExpressionValue(consentInformation, "getConsentInformation(...)");
                                                                                                                                                        if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED) {
                                                                                                                                                            SettingsBinding settingsBinding6 = this.binding;
                                                                                                                                                            if (settingsBinding6 == null) {
                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                throw null;
                                                                                                                                                            }
                                                                                                                                                            settingsBinding6.privacyOptionsButton.setVisibility(View.VISIBLE);
                                                                                                                                                        } else {
                                                                                                                                                            SettingsBinding settingsBinding7 = this.binding;
                                                                                                                                                            if (settingsBinding7 == null) {
                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                throw null;
                                                                                                                                                            }
                                                                                                                                                            settingsBinding7.privacyOptionsButton.setVisibility(View.GONE);
                                                                                                                                                        }
                                                                                                                                                        SettingsBinding settingsBinding8 = this.binding;
                                                                                                                                                        if (settingsBinding8 == null) {
                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                            throw null;
                                                                                                                                                        }
                                                                                                                                                        // Every click listener here is a
                                                                                                                                                        // SettingsClickListener built from this activity and
                                                                                                                                                        // an int, and the int is the only argument that
                                                                                                                                                        // differs between them. extraTextButton gets 12, and
                                                                                                                                                        // the later views get 1 through 9, 13 through 16,
                                                                                                                                                        // and 0. Reordering these assignments does not
                                                                                                                                                        // change which code a view gets, but editing a
                                                                                                                                                        // number hands that view a different code.
                                                                                                                                                        settingsBinding8.extraTextButton.setOnClickListener(new SettingsClickListener(this, 12));
                                                                                                                                                        SettingsBinding settingsBinding9 = this.binding;
                                                                                                                                                        if (settingsBinding9 == null) {
                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                            throw null;
                                                                                                                                                        }
                                                                                                                                                        // A fixed literal, not read from package or build
                                                                                                                                                        // information, so the shown text changes only when
                                                                                                                                                        // this string is edited.
                                                                                                                                                        settingsBinding9.versionText.setText("3.3");
                                                                                                                                                        AppPreferences appPreferences3 = this.sharedPreference;
                                                                                                                                                        if (appPreferences3 == null) {
                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
                                                                                                                                                            throw null;
                                                                                                                                                        }
                                                                                                                                                        // Intrinsics.areEqual is null-safe, so a null
                                                                                                                                                        // language gives false and leaves the arrow
                                                                                                                                                        // unchanged. Only the exact string "ar" flips it. A
                                                                                                                                                        // scaleX of -1 mirrors the image horizontally around
                                                                                                                                                        // its pivot, which is the view's centre unless set
                                                                                                                                                        // otherwise.
                                                                                                                                                        if (Intrinsics.areEqual(appPreferences3.getLanguage(), "ar")) {
                                                                                                                                                            SettingsBinding settingsBinding10 = this.binding;
                                                                                                                                                            if (settingsBinding10 == null) {
                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                throw null;
                                                                                                                                                            }
                                                                                                                                                            settingsBinding10.backButton.setScaleX(-1.0f);
                                                                                                                                                        }
                                                                                                                                                        SettingsBinding settingsBinding11 = this.binding;
                                                                                                                                                        if (settingsBinding11 == null) {
                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                            throw null;
                                                                                                                                                        }
                                                                                                                                                        settingsBinding11.homeButton.setOnClickListener(new SettingsClickListener(this, 1));
                                                                                                                                                        SettingsBinding settingsBinding12 = this.binding;
                                                                                                                                                        if (settingsBinding12 == null) {
                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                            throw null;
                                                                                                                                                        }
                                                                                                                                                        settingsBinding12.secondIconButton.setOnClickListener(new SettingsClickListener(this, 2));
                                                                                                                                                        SettingsBinding settingsBinding13 = this.binding;
                                                                                                                                                        if (settingsBinding13 == null) {
                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                            throw null;
                                                                                                                                                        }
                                                                                                                                                        // backButton clicks are handled by their own
                                                                                                                                                        // SettingsClickListener with code 3, not by
                                                                                                                                                        // onBackPressed or by the callback registered at the
                                                                                                                                                        // end of this method.
                                                                                                                                                        settingsBinding13.backButton.setOnClickListener(new SettingsClickListener(this, 3));
                                                                                                                                                        SettingsBinding settingsBinding14 = this.binding;
                                                                                                                                                        if (settingsBinding14 == null) {
                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                            throw null;
                                                                                                                                                        }
                                                                                                                                                        settingsBinding14.floatingButtonSettingsButton.setOnClickListener(new SettingsClickListener(this, 4));
                                                                                                                                                        SettingsBinding settingsBinding15 = this.binding;
                                                                                                                                                        if (settingsBinding15 == null) {
                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                            throw null;
                                                                                                                                                        }
                                                                                                                                                        // The field is checked with checkNotNullExpressionValue under its own name
                                                                                                                                                        // before the listener is attached.
                                                                                                                                                        Intrinsics.checkNotNullExpressionValue(settingsBinding15.buttonAudioSource, "buttonAudioSource");
                                                                                                                                                        settingsBinding15.buttonAudioSource.setOnClickListener(new SettingsClickListener(this, 5));
                                                                                                                                                        SettingsBinding settingsBinding16 = this.binding;
                                                                                                                                                        if (settingsBinding16 == null) {
                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                            throw null;
                                                                                                                                                        }
                                                                                                                                                        // Listeners go on the row containers, while onResume
                                                                                                                                                        // writes the current values into the separate text
                                                                                                                                                        // views resolutionText, qualityText and
                                                                                                                                                        // startTimerText.
                                                                                                                                                        settingsBinding16.resolutionRow.setOnClickListener(new SettingsClickListener(this, 6));
                                                                                                                                                        SettingsBinding settingsBinding17 = this.binding;
                                                                                                                                                        if (settingsBinding17 == null) {
                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                            throw null;
                                                                                                                                                        }
                                                                                                                                                        settingsBinding17.qualityRow.setOnClickListener(new SettingsClickListener(this, 7));
                                                                                                                                                        SettingsBinding settingsBinding18 = this.binding;
                                                                                                                                                        if (settingsBinding18 == null) {
                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                            throw null;
                                                                                                                                                        }
                                                                                                                                                        settingsBinding18.startTimerRow.setOnClickListener(new SettingsClickListener(this, 8));
                                                                                                                                                        SettingsBinding settingsBinding19 = this.binding;
                                                                                                                                                        if (settingsBinding19 == null) {
                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                            throw null;
                                                                                                                                                        }
                                                                                                                                                        settingsBinding19.rateUsButton.setOnClickListener(new SettingsClickListener(this, 9));
                                                                                                                                                        SettingsBinding settingsBinding20 = this.binding;
                                                                                                                                                        if (settingsBinding20 == null) {
                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                            throw null;
                                                                                                                                                        }
                                                                                                                                                        settingsBinding20.languageButton.setOnClickListener(new SettingsClickListener(this, 13));
                                                                                                                                                        SettingsBinding settingsBinding21 = this.binding;
                                                                                                                                                        if (settingsBinding21 == null) {
                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                            throw null;
                                                                                                                                                        }
                                                                                                                                                        // onResume calls setChecked on these switches after
                                                                                                                                                        // the listeners are attached. CompoundButton invokes
                                                                                                                                                        // its OnCheckedChangeListener whenever setChecked
                                                                                                                                                        // changes the state, so a stored value that differs
                                                                                                                                                        // from a switch's current state makes the matching
                                                                                                                                                        // SettingsSwitchListener (codes 0, 1 and 2) run on
                                                                                                                                                        // resume, not only on a user tap.
                                                                                                                                                        settingsBinding21.recordAudioSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(this, 0));
                                                                                                                                                        SettingsBinding settingsBinding22 = this.binding;
                                                                                                                                                        if (settingsBinding22 == null) {
                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                            throw null;
                                                                                                                                                        }
                                                                                                                                                        settingsBinding22.shakeToStopSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(this, 1));
                                                                                                                                                        SettingsBinding settingsBinding23 = this.binding;
                                                                                                                                                        if (settingsBinding23 == null) {
                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                            throw null;
                                                                                                                                                        }
                                                                                                                                                        settingsBinding23.hideRecordResultSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(this, 2));
                                                                                                                                                        SettingsBinding settingsBinding24 = this.binding;
                                                                                                                                                        if (settingsBinding24 == null) {
                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                            throw null;
                                                                                                                                                        }
                                                                                                                                                        settingsBinding24.moreAppsButton.setOnClickListener(new SettingsClickListener(this, 14));
                                                                                                                                                        SettingsBinding settingsBinding25 = this.binding;
                                                                                                                                                        if (settingsBinding25 == null) {
                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                            throw null;
                                                                                                                                                        }
                                                                                                                                                        settingsBinding25.privacyPolicyButton.setOnClickListener(new SettingsClickListener(this, 15));
                                                                                                                                                        SettingsBinding settingsBinding26 = this.binding;
                                                                                                                                                        if (settingsBinding26 == null) {
                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                            throw null;
                                                                                                                                                        }
                                                                                                                                                        settingsBinding26.shareAppButton.setOnClickListener(new SettingsClickListener(this, 16));
                                                                                                                                                        SettingsBinding settingsBinding27 = this.binding;
                                                                                                                                                        if (settingsBinding27 == null) {
                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                            throw null;
                                                                                                                                                        }
                                                                                                                                                        // Attached even when the consent check above made
                                                                                                                                                        // this button GONE. A GONE view is not laid out and
                                                                                                                                                        // cannot be tapped, so users reach this listener
                                                                                                                                                        // only when the status was OBTAINED.
                                                                                                                                                        settingsBinding27.privacyOptionsButton.setOnClickListener(new SettingsClickListener(this, 0));
                                                                                                                                                        // addCallback with the activity as LifecycleOwner
                                                                                                                                                        // ties the callback to this activity's lifecycle: it
                                                                                                                                                        // is active only while the activity is started and
                                                                                                                                                        // is removed when the activity is destroyed. Because
                                                                                                                                                        // it is registered last, it exists only if every
                                                                                                                                                        // earlier step succeeded.
                                                                                                                                                        getOnBackPressedDispatcher().addCallback(this, this.backPressedCallback);
                                                                                                                                                        // The only normal exit from onCreate, taken before
                                                                                                                                                        // the missing-view throw below.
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
        // Reached only when some lookup returned null, with i holding that ID. getResourceName
        // turns the ID into its package:type/entry name for the message. binding stays null, and
        // the exception escapes onCreate.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Re-reads every preference on each resume, so values changed in screens opened from here show
     * when the user returns. It first logs quality and resolution, then sets the three switches,
     * then fills the four value labels. Each label falls back to a literal when its key has no
     * string stored.
     */
    @Override
    public final void onResume() {
        super.onResume();
        StringBuilder sb = new StringBuilder("onResume:===================");
        AppPreferences appPreferences = this.sharedPreference;
        if (appPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
            throw null;
        }
        // getString with a null default returns null for an absent key, and StringBuilder.append
        // writes a null String as "null". With neither key stored, the message is
        // "onResume:===================null======null ".
        sb.append(((SharedPreferences) appPreferences.preferences).getString("key_quality", null));
        sb.append("======");
        AppPreferences appPreferences2 = this.sharedPreference;
        if (appPreferences2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
            throw null;
        }
        sb.append(((SharedPreferences) appPreferences2.preferences).getString("key_resolution", null));
        sb.append(" ");
        // Logged at debug level under the literal tag "gfbvhghgfghghgf".
        Log.d("gfbvhghgfghghgf", sb.toString());
        SettingsBinding settingsBinding = this.binding;
        if (settingsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppPreferences appPreferences3 = this.sharedPreference;
        if (appPreferences3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
            throw null;
        }
        // Uses the same defaults as onCreate: true for key_record_audio and false for
        // key_shake_to_stop_recording. Both places must change together so the logged and shown
        // values agree.
        settingsBinding.recordAudioSwitch.setChecked(((SharedPreferences) appPreferences3.preferences).getBoolean("key_record_audio", true));
        SettingsBinding settingsBinding2 = this.binding;
        if (settingsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppPreferences appPreferences4 = this.sharedPreference;
        if (appPreferences4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
            throw null;
        }
        settingsBinding2.shakeToStopSwitch.setChecked(((SharedPreferences) appPreferences4.preferences).getBoolean("key_shake_to_stop_recording", false));
        SettingsBinding settingsBinding3 = this.binding;
        if (settingsBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppPreferences appPreferences5 = this.sharedPreference;
        if (appPreferences5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
            throw null;
        }
        // key_hide_record_result is read only here, with default false, so a never-set preference
        // leaves this switch unchecked.
        settingsBinding3.hideRecordResultSwitch.setChecked(((SharedPreferences) appPreferences5.preferences).getBoolean("key_hide_record_result", false));
        AppPreferences appPreferences6 = this.sharedPreference;
        if (appPreferences6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
            throw null;
        }
        // Each label key is read twice, once to test for null and once to display. The fallback
        // applies only to an absent key, so a stored empty string is not null and shows as blank
        // text. A stored value is shown verbatim, with no mapping to display names, and an absent
        // key shows "MIC".
        if (((SharedPreferences) appPreferences6.preferences).getString("key_audio_source", null) == null) {
            SettingsBinding settingsBinding4 = this.binding;
            if (settingsBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            settingsBinding4.audioSourceText.setText("MIC");
        } else {
            SettingsBinding settingsBinding5 = this.binding;
            if (settingsBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppPreferences appPreferences7 = this.sharedPreference;
            if (appPreferences7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
                throw null;
            }
            settingsBinding5.audioSourceText.setText(((SharedPreferences) appPreferences7.preferences).getString("key_audio_source", null));
        }
        AppPreferences appPreferences8 = this.sharedPreference;
        if (appPreferences8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
            throw null;
        }
        // An absent key shows "off"; otherwise the stored string is shown exactly as saved.
        if (((SharedPreferences) appPreferences8.preferences).getString("key_start_timer", null) == null) {
            SettingsBinding settingsBinding6 = this.binding;
            if (settingsBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            settingsBinding6.startTimerText.setText("off");
        } else {
            SettingsBinding settingsBinding7 = this.binding;
            if (settingsBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppPreferences appPreferences9 = this.sharedPreference;
            if (appPreferences9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
                throw null;
            }
            settingsBinding7.startTimerText.setText(((SharedPreferences) appPreferences9.preferences).getString("key_start_timer", null));
        }
        AppPreferences appPreferences10 = this.sharedPreference;
        if (appPreferences10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
            throw null;
        }
        // An absent key shows "Default"; otherwise the stored string is shown exactly as saved.
        if (((SharedPreferences) appPreferences10.preferences).getString("key_resolution", null) == null) {
            SettingsBinding settingsBinding8 = this.binding;
            if (settingsBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            settingsBinding8.resolutionText.setText("Default");
        } else {
            SettingsBinding settingsBinding9 = this.binding;
            if (settingsBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppPreferences appPreferences11 = this.sharedPreference;
            if (appPreferences11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
                throw null;
            }
            settingsBinding9.resolutionText.setText(((SharedPreferences) appPreferences11.preferences).getString("key_resolution", null));
        }
        AppPreferences appPreferences12 = this.sharedPreference;
        if (appPreferences12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
            throw null;
        }
        // An absent key shows "Auto"; otherwise the stored string is shown exactly as saved.
        if (((SharedPreferences) appPreferences12.preferences).getString("key_quality", null) == null) {
            SettingsBinding settingsBinding10 = this.binding;
            if (settingsBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            settingsBinding10.qualityText.setText("Auto");
        } else {
            SettingsBinding settingsBinding11 = this.binding;
            if (settingsBinding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppPreferences appPreferences13 = this.sharedPreference;
            if (appPreferences13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
                throw null;
            }
            settingsBinding11.qualityText.setText(((SharedPreferences) appPreferences13.preferences).getString("key_quality", null));
        }
    }

    /**
     * For the platform home item, the callback's handleOnBackPressed runs through a direct call.
     * That bypasses the dispatcher, so it runs whether or not the callback is currently enabled.
     * The method still returns whatever super reports, so it never marks the item as consumed on
     * its own. Other items go straight to super.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Throws a NullPointerException naming "item" if the framework passes null.
        Intrinsics.checkNotNullParameter(menuItem, "item");
        if (menuItem.getItemId() == android.R.id.home) {
            this.backPressedCallback.handleOnBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Java allows super.onBackPressed() only on this, from inside an instance method. The static
     * callSuperOnBackPressed therefore cannot invoke the inherited implementation on its argument
     * directly, and this private wrapper does it for that instance.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
