/*
 * Handles clicks on the settings screen and its rating dialog, with caseId fixing the one action
 * each instance performs. Many branches first drop a click that lands within 1000 ms of
 * settingsActivity.lastBackPressTime, a field that every instance and SettingsTask share. The
 * actions start an activity or intent, open a single-choice dialog preselected from a stored
 * preference, or go through InterstitialAdManager.showAdThen with a SettingsTask to run
 * afterwards. Case 0 steers the consent flow, either by posting result codes to MainThread.handler
 * or by queuing an update on ConsentManager's executor. Case 9 builds the rating dialog and keeps
 * it in settingsActivity.dialog, and the instances it wires for cases 10 and 11 dismiss that
 * stored dialog.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import ads.InterstitialAdManager;

import callbacks.ConsentUpdateFailureListener;
import consent.ConsentFormBuilder;
import consent.ConsentManager;
import consent.ConsentProvider;
import consent.ConsentUpdateTask;
import consent.FormDismissedTask;
import consent.MainThread;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.material.button.MaterialButton;
import com.jalterio.ui.PremiumActivity;
import com.jalterio.ui.SettingsActivity;
import com.jalterio.utility.CustomRatingBar;

import databinding.SettingsBinding;

import app.dispatch.DispatchRunnable;

import http.ConsentErrorListener;


import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import prefs.AppPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Chooses the action in onClick. Values 0 to 15 have their own branches, and any other value
     * runs the share branch at the end.
     */
    public final int caseId;
    /**
     * Screen this listener acts on. Its lastBackPressTime, binding, sharedPreference and dialog
     * fields are read and written here, so they must be set up before the matching click arrives.
     */
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // These locals are shared by several branches, and each branch assigns the ones it uses
        // before reading them.
        boolean retryInProgress;
        boolean retryRunning;
        Ref.IntRef startTimer;
        Ref.IntRef quality;
        Ref.IntRef resolution;
        Ref.IntRef audioSource;
        int timerIndex;
        int qualityIndex;
        int resolutionIndex;
        int audioIndex;
        SettingsActivity owner;
        int action = this.caseId;
        // Every branch first checks that this activity is non-null and throws if it is not, before
        // doing any other work.
        SettingsActivity settingsActivity = this.activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                Log.d("hiassss", "onCreate: ======================");
                // Debounce example: with the last stamp at 5000 ms, a click at 5600 ms gives 600,
                // which is under 1000, so it is dropped; a click at 6100 ms gives 1100 and goes
                // on.
                if (SystemClock.elapsedRealtime() - settingsActivity.lastBackPressTime < 1000) {
                    return;
                }
                // The stamp is written before the consent work starts. A second tap within the
                // next second is dropped even if this one ends in a posted code rather than a
                // shown form.
                settingsActivity.lastBackPressTime = SystemClock.elapsedRealtime();
                Log.d("ERROR_CONSENT", "2");
                // Shows the consent form if one is loaded, otherwise retries the consent info update
                ConsentErrorLogger consentErrorLogger = new ConsentErrorLogger();
                // The builder and the consent information are fetched from ConsentManager's
                // providers for this activity on each click, not kept between clicks.
                ConsentFormBuilder builder = (ConsentFormBuilder) ((ConsentProvider) ConsentManager.getInstance(settingsActivity).formBuilderProvider).get();
                MainThread.check();
                ConsentInformation consentInformation = (ConsentInformation) ((ConsentProvider) ConsentManager.getInstance(settingsActivity).informationProvider).get();
                Handler handler = MainThread.handler;
                // A null consentInformation, a status of 2, and a missing form each post a
                // different code (0, 2 and 3) to handler instead of showing anything.
                // consentErrorLogger receives every outcome.
                if (consentInformation == null) {
                    handler.post(new FormDismissedTask(consentErrorLogger, 0));
                } else if (consentInformation.formLoader.shownForm.get() != null || consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                    if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                        handler.post(new FormDismissedTask(consentErrorLogger, 2));
                    } else {
                        // availableForm is read once. A null here means no form is ready, and
                        // control falls through to code 3.
                        ConsentForm consentForm = (ConsentForm) builder.availableForm.get();
                        if (consentForm != null) {
                            consentForm.show(settingsActivity, consentErrorLogger);
                            // Queued on the builder's executor after show. The return that follows
                            // keeps the code-3 post below from also firing.
                            builder.executor.execute(new DispatchRunnable(8, builder));
                            return;
                        }
                        // Reached when consent is not REQUIRED but no ready form exists.
                        handler.post(new FormDismissedTask(consentErrorLogger, 3));
                    }
                } else {
                    // Code 1 is posted before the retry attempt, so consentErrorLogger hears it
                    // whether or not the retry starts.
                    handler.post(new FormDismissedTask(consentErrorLogger, 1));
                    if (consentInformation.consentInfoUpdateHasBeenCalled()) {
                        // Every read and write of retryInProgress holds lock. A retry is launched only when
                        // consentInfoUpdateHasBeenCalled() is true and retryInProgress was false.
                        synchronized (consentInformation.lock) {
                            retryInProgress = consentInformation.retryInProgress;
                        }
                        if (!retryInProgress) {
                            synchronized (consentInformation.lock) {
                                // The flag is raised before the task is queued, so a click
                                // arriving while this update is pending finds it true and goes to
                                // the warning instead.
                                consentInformation.retryInProgress = true;
                            }
                            ConsentRequestParameters requestParameters = consentInformation.requestParameters;
                            // The task receives the stored request parameters and two listeners
                            // built over consentInformation, with codes 16 and 10.
                            ConsentErrorListener consentErrorListener = new ConsentErrorListener(16, consentInformation);
                            ConsentUpdateFailureListener adHolder = new ConsentUpdateFailureListener(10, consentInformation);
                            ConsentManager consentManager = consentInformation.manager;
                            // Calling getClass on a null manager throws, so a missing manager
                            // fails here before the task is built.
                            consentManager.getClass();
                            // The update runs on the manager's executor with this activity, and
                            // onClick returns without waiting for it.
                            consentManager.executor.execute(new ConsentUpdateTask(consentManager, settingsActivity, requestParameters, consentErrorListener, adHolder, 0));
                            return;
                        }
                    }
                    // Reached when consentInfoUpdateHasBeenCalled() is false or a retry is already running. Nothing is retried,
                    // and only a warning with both flags is logged.
                    boolean consentInfoUpdated = consentInformation.consentInfoUpdateHasBeenCalled();
                    synchronized (consentInformation.lock) {
                        retryRunning = consentInformation.retryInProgress;
                    }
                    Log.w("UserMessagingPlatform", "Retry request is not executed. consentInfoUpdateHasBeenCalled=" + consentInfoUpdated + ", retryRequestIsInProgress=" + retryRunning);
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // This branch reads the stamp but does not write it. SettingsTask code 4, run
                // after the ad step, writes it.
                if (SystemClock.elapsedRealtime() - settingsActivity.lastBackPressTime < 1000) {
                    return;
                }
                // InterstitialAdManager.instance is created on first use, with interstitialAd and isLoading cleared before it is
                // published. Cases 3, 4 and 13 repeat the same steps.
                if (InterstitialAdManager.instance == null) {
                    InterstitialAdManager created = new InterstitialAdManager();
                    InterstitialAdManager.interstitialAd = null;
                    InterstitialAdManager.isLoading = false;
                    InterstitialAdManager.instance = created;
                }
                // From here the branch uses the shared static instance, so static state such as
                // isLoading carries across clicks and branches.
                InterstitialAdManager adManager = InterstitialAdManager.instance;
                // A null instance ends the click with neither an ad nor the follow-up task.
                if (adManager != null) {
                    SettingsBinding settingsBinding = settingsActivity.binding;
                    // An unset binding throws UninitializedPropertyAccessException here instead of
                    // skipping the ad.
                    if (settingsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The root of the binding's ad layout is handed to showAdThen as the container
                    // for the ad step.
                    ConstraintLayout constraintLayout = (ConstraintLayout) settingsBinding.adLayout.root;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                    owner = settingsActivity;
                    // The call carries the tag "SettingActivity" and SettingsTask code 4. Code 4
                    // lands in SettingsTask's last branch, which stamps the time, saves current
                    // screen 0 and home clicked, then finishes.
                    adManager.showAdThen(owner, "SettingActivity", constraintLayout, new SettingsTask(owner, 4));
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                if (SystemClock.elapsedRealtime() - settingsActivity.lastBackPressTime < 1000) {
                    return;
                }
                settingsActivity.lastBackPressTime = SystemClock.elapsedRealtime();
                // PremiumActivity starts after the stamp, so a fast double tap opens it once. The
                // extra "isfrom" carries "SETTING".
                Intent intent = new Intent(settingsActivity, PremiumActivity.class);
                intent.putExtra("isfrom", "SETTING");
                settingsActivity.startActivity(intent);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                if (SystemClock.elapsedRealtime() - settingsActivity.lastBackPressTime < 1000) {
                    return;
                }
                // Unlike cases 1 and 4, this branch writes the stamp itself before the ad step.
                settingsActivity.lastBackPressTime = SystemClock.elapsedRealtime();
                if (InterstitialAdManager.instance == null) {
                    InterstitialAdManager created = new InterstitialAdManager();
                    InterstitialAdManager.interstitialAd = null;
                    InterstitialAdManager.isLoading = false;
                    InterstitialAdManager.instance = created;
                }
                InterstitialAdManager adManager2 = InterstitialAdManager.instance;
                if (adManager2 != null) {
                    SettingsBinding settingsBinding2 = settingsActivity.binding;
                    if (settingsBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) settingsBinding2.adLayout.root;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout2, "getRoot(...)");
                    owner = settingsActivity;
                    // The follow-up is SettingsTask code 3, which only finishes the activity.
                    adManager2.showAdThen(owner, "SettingActivity", constraintLayout2, new SettingsTask(owner, 3));
                    return;
                }
                return;
            case 4:
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                if (SystemClock.elapsedRealtime() - settingsActivity.lastBackPressTime < 1000) {
                    return;
                }
                if (InterstitialAdManager.instance == null) {
                    InterstitialAdManager created = new InterstitialAdManager();
                    InterstitialAdManager.interstitialAd = null;
                    InterstitialAdManager.isLoading = false;
                    InterstitialAdManager.instance = created;
                }
                InterstitialAdManager adManager3 = InterstitialAdManager.instance;
                if (adManager3 != null) {
                    SettingsBinding settingsBinding3 = settingsActivity.binding;
                    if (settingsBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ConstraintLayout constraintLayout3 = (ConstraintLayout) settingsBinding3.adLayout.root;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout3, "getRoot(...)");
                    owner = settingsActivity;
                    // The follow-up is SettingsTask code 1, which starts
                    // FloatingButtonSettingsActivity. Neither this branch nor that task writes the
                    // stamp.
                    adManager3.showAdThen(owner, "SettingActivity", constraintLayout3, new SettingsTask(owner, 1));
                    return;
                }
                return;
            case 5:
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // A new IntRef holds 0. With nothing stored, or with an unknown value, the dialog
                // preselects row 0, DEFAULT.
                Ref.IntRef audioSourceChoice = new Ref.IntRef();
                // The row order fixes the indexes set below: DEFAULT 0, CAMCODER 1, MIC 2.
                // Changing either one needs the other changed to match.
                String[] audioSources = {"DEFAULT", "CAMCODER", "MIC"};
                AppPreferences appPreferences = settingsActivity.sharedPreference;
                if (appPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
                    throw null;
                }
                // Read with a null default, so a setting that was never saved skips the matching
                // entirely.
                String storedAudioSource = ((SharedPreferences) appPreferences.preferences).getString("key_audio_source", null);
                if (storedAudioSource != null) {
                    // Each hash match is confirmed with equals. A stored value that matches no
                    // entry, or no stored value at all, leaves audioSourceChoice.element unchanged.
                    int hashCode = storedAudioSource.hashCode();
                    if (hashCode != -2032180703) {
                        if (hashCode != 76327) {
                            if (hashCode == 631114166 && storedAudioSource.equals("CAMCODER")) {
                                audioSource = audioSourceChoice;
                                audioIndex = 1;
                                audioSource.element = audioIndex;
                            }
                        } else if (storedAudioSource.equals("MIC")) {
                            audioSource = audioSourceChoice;
                            audioIndex = 2;
                            audioSource.element = audioIndex;
                        }
                    } else if (storedAudioSource.equals("DEFAULT")) {
                        audioSource = audioSourceChoice;
                        audioIndex = 0;
                        audioSource.element = audioIndex;
                    }
                }
                // All four settings dialogs use the same theme resource and differ only in title,
                // entries and listener code.
                AlertDialog.Builder audioDialog = new AlertDialog.Builder(settingsActivity, 2132017450);
                audioDialog.setTitle(settingsActivity.getString(2131952008));
                // SettingsDialogListener gets the same IntRef, activity and entry array with code
                // 1, so it works on the list and selection shown here.
                audioDialog.setSingleChoiceItems((CharSequence[]) audioSources, audioSourceChoice.element, new SettingsDialogListener(audioSourceChoice, settingsActivity, audioSources, 1));
                audioDialog.show();
                return;
            case 6:
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                Ref.IntRef resolutionChoice = new Ref.IntRef();
                // Stored values map to fixed rows of this resource array: Default 0, 426x240 1,
                // 640x360 2, 854x480 3, 1280x720 4, 1920x1080 5. Reordering the array would
                // preselect the wrong row.
                String[] resolutions = settingsActivity.getResources().getStringArray(2130903052);
                Intrinsics.checkNotNullExpressionValue(resolutions, "getStringArray(...)");
                AppPreferences appPreferences2 = settingsActivity.sharedPreference;
                if (appPreferences2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
                    throw null;
                }
                // With a null default, a never-saved setting leaves row 0 preselected, and so does
                // any text not listed below.
                String storedResolution = ((SharedPreferences) appPreferences2.preferences).getString("key_resolution", null);
                if (storedResolution != null) {
                    // A string switch matches with equals, so matching is exact and
                    // case-sensitive. For example, "1280X720" falls to default and keeps row 0.
                    switch (storedResolution) {
                        case "640x360":
                            resolution = resolutionChoice;
                            resolutionIndex = 2;
                            resolution.element = resolutionIndex;
                            break;
                        case "1280x720":
                            resolution = resolutionChoice;
                            resolutionIndex = 4;
                            resolution.element = resolutionIndex;
                            break;
                        case "Default":
                            resolution = resolutionChoice;
                            resolutionIndex = 0;
                            resolution.element = resolutionIndex;
                            break;
                        case "854x480":
                            resolution = resolutionChoice;
                            resolutionIndex = 3;
                            resolution.element = resolutionIndex;
                            break;
                        case "426x240":
                            resolution = resolutionChoice;
                            resolutionIndex = 1;
                            resolution.element = resolutionIndex;
                            break;
                        case "1920x1080":
                            resolution = resolutionChoice;
                            resolutionIndex = 5;
                            resolution.element = resolutionIndex;
                            break;
                        default:
                            break;
                    }
                }
                AlertDialog.Builder resolutionDialog = new AlertDialog.Builder(settingsActivity, 2132017450);
                resolutionDialog.setTitle(settingsActivity.getString(2131952010));
                // This dialog uses listener code 3, against 1, 2 and 0 for the audio, quality and
                // timer dialogs.
                resolutionDialog.setSingleChoiceItems((CharSequence[]) resolutions, resolutionChoice.element, new SettingsDialogListener(resolutionChoice, settingsActivity, resolutions, 3));
                resolutionDialog.show();
                return;
            case 7:
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                Ref.IntRef qualityChoice = new Ref.IntRef();
                // Rows are Auto 0, Excellent 1, High 2, Standard 3, Low 4 and Medium 5. A stored
                // "Medium Quality" therefore preselects the last row, after Low.
                String[] qualities = settingsActivity.getResources().getStringArray(2130903050);
                Intrinsics.checkNotNullExpressionValue(qualities, "getStringArray(...)");
                AppPreferences appPreferences3 = settingsActivity.sharedPreference;
                if (appPreferences3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
                    throw null;
                }
                // Read with a null default, so missing or unmatched text keeps row 0, Auto.
                String storedQuality = ((SharedPreferences) appPreferences3.preferences).getString("key_quality", null);
                if (storedQuality != null) {
                    switch (storedQuality) {
                        case "Standard Quality":
                            quality = qualityChoice;
                            qualityIndex = 3;
                            quality.element = qualityIndex;
                            break;
                        case "Low Quality":
                            quality = qualityChoice;
                            qualityIndex = 4;
                            quality.element = qualityIndex;
                            break;
                        case "Excellent Quality":
                            quality = qualityChoice;
                            qualityIndex = 1;
                            quality.element = qualityIndex;
                            break;
                        case "Auto":
                            quality = qualityChoice;
                            qualityIndex = 0;
                            quality.element = qualityIndex;
                            break;
                        case "High Quality":
                            quality = qualityChoice;
                            qualityIndex = 2;
                            quality.element = qualityIndex;
                            break;
                        case "Medium Quality":
                            quality = qualityChoice;
                            qualityIndex = 5;
                            quality.element = qualityIndex;
                            break;
                        default:
                            break;
                    }
                }
                AlertDialog.Builder qualityDialog = new AlertDialog.Builder(settingsActivity, 2132017450);
                qualityDialog.setTitle(settingsActivity.getString(2131952009));
                qualityDialog.setSingleChoiceItems((CharSequence[]) qualities, qualityChoice.element, new SettingsDialogListener(qualityChoice, settingsActivity, qualities, 2));
                qualityDialog.show();
                return;
            case 8:
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                Ref.IntRef timerChoice = new Ref.IntRef();
                // Rows are off 0, 3s 1, 4s 2, 5s 3 and 9s 4.
                String[] timers = settingsActivity.getResources().getStringArray(2130903048);
                Intrinsics.checkNotNullExpressionValue(timers, "getStringArray(...)");
                AppPreferences appPreferences4 = settingsActivity.sharedPreference;
                if (appPreferences4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
                    throw null;
                }
                String storedTimer = ((SharedPreferences) appPreferences4.preferences).getString("key_start_timer", null);
                if (storedTimer != null) {
                    // This hash switch has no default. An unmatched hash, or a hash match that
                    // fails equals, leaves row 0, off, preselected.
                    switch (storedTimer.hashCode()) {
                        case 1696:
                            if (storedTimer.equals("3s")) {
                                startTimer = timerChoice;
                                timerIndex = 1;
                                startTimer.element = timerIndex;
                                break;
                            }
                            break;
                        case 1727:
                            if (storedTimer.equals("4s")) {
                                startTimer = timerChoice;
                                timerIndex = 2;
                                startTimer.element = timerIndex;
                                break;
                            }
                            break;
                        case 1758:
                            if (storedTimer.equals("5s")) {
                                startTimer = timerChoice;
                                timerIndex = 3;
                                startTimer.element = timerIndex;
                                break;
                            }
                            break;
                        case 1882:
                            if (storedTimer.equals("9s")) {
                                startTimer = timerChoice;
                                timerIndex = 4;
                                startTimer.element = timerIndex;
                                break;
                            }
                            break;
                        case 109935:
                            if (storedTimer.equals("off")) {
                                startTimer = timerChoice;
                                timerIndex = 0;
                                startTimer.element = timerIndex;
                                break;
                            }
                            break;
                    }
                }
                AlertDialog.Builder timerDialog = new AlertDialog.Builder(settingsActivity, 2132017450);
                timerDialog.setTitle(settingsActivity.getString(2131952011));
                timerDialog.setSingleChoiceItems((CharSequence[]) timers, timerChoice.element, new SettingsDialogListener(timerChoice, settingsActivity, timers, 0));
                timerDialog.show();
                return;
            case 9:
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // Any exception while building or showing the dialog, such as a view id absent
                // from the layout, is printed, and the click ends with no dialog.
                try {
                    Dialog dialog = new Dialog(settingsActivity);
                    // The dialog is stored on the activity so that cases 10 and 11, wired below,
                    // dismiss this same dialog. Each new click replaces the stored reference.
                    settingsActivity.dialog = dialog;
                    dialog.setContentView(2131558469);
                    Dialog dialog2 = settingsActivity.dialog;
                    Intrinsics.checkNotNull(dialog2);
                    // Touches outside the dialog do not dismiss it; the close and later buttons
                    // wired below do.
                    dialog2.setCanceledOnTouchOutside(false);
                    Dialog dialog3 = settingsActivity.dialog;
                    Intrinsics.checkNotNull(dialog3);
                    MaterialButton laterButton = (MaterialButton) dialog3.findViewById(2131361934);
                    Dialog dialog4 = settingsActivity.dialog;
                    Intrinsics.checkNotNull(dialog4);
                    MaterialButton submitButton = (MaterialButton) dialog4.findViewById(2131361944);
                    Dialog dialog5 = settingsActivity.dialog;
                    Intrinsics.checkNotNull(dialog5);
                    CustomRatingBar ratingBar = (CustomRatingBar) dialog5.findViewById(2131362466);
                    Dialog dialog6 = settingsActivity.dialog;
                    Intrinsics.checkNotNull(dialog6);
                    ImageView closeButton = (ImageView) dialog6.findViewById(2131362237);
                    Dialog dialog7 = settingsActivity.dialog;
                    Intrinsics.checkNotNull(dialog7);
                    LinearLayout rateLayout = (LinearLayout) dialog7.findViewById(2131362271);
                    Dialog dialog8 = settingsActivity.dialog;
                    Intrinsics.checkNotNull(dialog8);
                    LinearLayout thanksLayout = (LinearLayout) dialog8.findViewById(2131362268);
                    // The dialog starts on the rating view with the thanks view hidden.
                    rateLayout.setVisibility(View.VISIBLE);
                    thanksLayout.setVisibility(View.GONE);
                    // Close and later get new instances of this class, so their codes 10 and 11
                    // route to the dismiss branches.
                    closeButton.setOnClickListener(new SettingsClickListener(settingsActivity, 10));
                    laterButton.setOnClickListener(new SettingsClickListener(settingsActivity, 11));
                    // Submit goes to ActivityClickListener with the rating bar, the activity and
                    // code 1.
                    submitButton.setOnClickListener(new ActivityClickListener(ratingBar, settingsActivity, 1));
                    // The width is 90% of the screen width and the height wraps content. For
                    // example, a 1080 px wide screen gives a 972 px dialog.
                    int width = (int) (settingsActivity.getResources().getDisplayMetrics().widthPixels * 0.9d);
                    Dialog dialog9 = settingsActivity.dialog;
                    Intrinsics.checkNotNull(dialog9);
                    // A null window makes checkNotNull throw, which lands in the catch below, so
                    // the dialog is not shown.
                    Window window = dialog9.getWindow();
                    Intrinsics.checkNotNull(window);
                    window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                    Dialog dialog10 = settingsActivity.dialog;
                    Intrinsics.checkNotNull(dialog10);
                    dialog10.show();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 10:
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // Dismisses the dialog that case 9 stored. If no dialog was ever built,
                // checkNotNull throws.
                Dialog dialog11 = settingsActivity.dialog;
                Intrinsics.checkNotNull(dialog11);
                dialog11.dismiss();
                return;
            case 11:
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // Same dismissal as case 10, reached from the later button instead of close.
                Dialog dialog12 = settingsActivity.dialog;
                Intrinsics.checkNotNull(dialog12);
                dialog12.dismiss();
                return;
            case 12:
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // Opens an account subscriptions page with a VIEW intent. This branch has no
                // debounce.
                settingsActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/account/subscriptions")));
                return;
            case 13:
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                if (InterstitialAdManager.instance == null) {
                    InterstitialAdManager created = new InterstitialAdManager();
                    InterstitialAdManager.interstitialAd = null;
                    InterstitialAdManager.isLoading = false;
                    InterstitialAdManager.instance = created;
                }
                InterstitialAdManager adManager4 = InterstitialAdManager.instance;
                if (adManager4 != null) {
                    SettingsBinding settingsBinding4 = settingsActivity.binding;
                    if (settingsBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ConstraintLayout constraintLayout4 = (ConstraintLayout) settingsBinding4.adLayout.root;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout4, "getRoot(...)");
                    // This branch has no debounce. SettingsTask code 2 then starts SelectLanguage
                    // with the extra "inte" set to "setting".
                    adManager4.showAdThen(settingsActivity, "SettingActivity", constraintLayout4, new SettingsTask(settingsActivity, 2));
                    return;
                }
                return;
            case 14:
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // The click is debounced and stamped before launching, so the stamp holds even
                // when the launch fails.
                if (SystemClock.elapsedRealtime() - settingsActivity.lastBackPressTime < 1000) {
                    return;
                }
                settingsActivity.lastBackPressTime = SystemClock.elapsedRealtime();
                // With no app to handle the VIEW intent, startActivity throws
                // ActivityNotFoundException, a RuntimeException, which turns into a long toast.
                try {
                    settingsActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/dev?id=1234567890123456789")));
                    return;
                } catch (RuntimeException e) {
                    Toast.makeText(settingsActivity, "No link found!", Toast.LENGTH_LONG).show();
                    return;
                }
            case 15:
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                if (SystemClock.elapsedRealtime() - settingsActivity.lastBackPressTime < 1000) {
                    return;
                }
                settingsActivity.lastBackPressTime = SystemClock.elapsedRealtime();
                // Same launch-or-toast pattern as case 14, for a second page.
                try {
                    settingsActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://sites.google.com/view/example-site/home")));
                    return;
                } catch (RuntimeException e) {
                    Toast.makeText(settingsActivity, "No link found!", Toast.LENGTH_LONG).show();
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                if (SystemClock.elapsedRealtime() - settingsActivity.lastBackPressTime < 1000) {
                    return;
                }
                settingsActivity.lastBackPressTime = SystemClock.elapsedRealtime();
                // Builds a plain-text SEND intent with a subject and body, shown through a chooser
                // so the user picks the target app.
                try {
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra("android.intent.extra.SUBJECT", "All Screen Recording");
                    // trimIndent drops the leading blank line and the common indentation. The body
                    // therefore starts with the recommendation sentence and keeps the blank line
                    // before the link.
                    shareIntent.putExtra("android.intent.extra.TEXT", StringsKt.trimIndent("\nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=com.example.app"));
                    settingsActivity.startActivity(Intent.createChooser(shareIntent, "choose one"));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
