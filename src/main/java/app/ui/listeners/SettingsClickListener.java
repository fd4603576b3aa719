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
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import ads.InterstitialAdManager;

import callbacks.AdHolder;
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

/**
 * Single click handler for the settings screen and its rating dialog. caseId selects the action,
 * from 0 through 15; any other value shares the app link.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final int caseId;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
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
        // Most cases drop a click that arrives within 1000 ms of
        // settingsActivity.lastBackPressTime. elapsedRealtime is monotonic, so wall-clock changes
        // cannot defeat the guard. For example, a tap at 5400 ms after one at 4800 ms is ignored,
        // because 600 < 1000.
        int action = this.caseId;
        SettingsActivity settingsActivity = this.activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                Log.d("hiassss", "onCreate: ======================");
                if (SystemClock.elapsedRealtime() - settingsActivity.lastBackPressTime < 1000) {
                    return;
                }
                settingsActivity.lastBackPressTime = SystemClock.elapsedRealtime();
                Log.d("ERROR_CONSENT", "2");
                // Shows the consent form if one is loaded, otherwise retries the consent info update
                ConsentErrorLogger dismissListener = new ConsentErrorLogger();
                ConsentFormBuilder builder = (ConsentFormBuilder) ((ConsentProvider) ConsentManager.getInstance(settingsActivity).formBuilderProvider).get();
                MainThread.check();
                ConsentInformation consentInformation = (ConsentInformation) ((ConsentProvider) ConsentManager.getInstance(settingsActivity).informationProvider).get();
                Handler handler = MainThread.handler;
                // A null consentInformation, a status of 2, and a missing form each post a
                // different code (0, 2 and 3) to handler instead of showing anything.
                // dismissListener receives every outcome.
                if (consentInformation == null) {
                    handler.post(new FormDismissedTask(dismissListener, 0));
                } else if (consentInformation.formLoader.shownForm.get() != null || consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                    if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                        handler.post(new FormDismissedTask(dismissListener, 2));
                    } else {
                        ConsentForm consentForm = (ConsentForm) builder.availableForm.get();
                        if (consentForm != null) {
                            consentForm.show(settingsActivity, dismissListener);
                            // After a form is shown, the method returns without posting any code
                            // to handler.
                            builder.executor.execute(new DispatchRunnable(8, builder));
                            return;
                        }
                        handler.post(new FormDismissedTask(dismissListener, 3));
                    }
                } else {
                    // Code 1 is posted before the retry attempt, so dismissListener hears it
                    // whether or not the retry starts.
                    handler.post(new FormDismissedTask(dismissListener, 1));
                    if (consentInformation.consentInfoUpdateHasBeenCalled()) {
                        // Every read and write of retryInProgress holds lock. A retry is launched only when
                        // consentInfoUpdateHasBeenCalled() is true and retryInProgress was false.
                        synchronized (consentInformation.lock) {
                            retryInProgress = consentInformation.retryInProgress;
                        }
                        if (!retryInProgress) {
                            synchronized (consentInformation.lock) {
                                consentInformation.retryInProgress = true;
                            }
                            ConsentRequestParameters requestParameters = consentInformation.requestParameters;
                            ConsentErrorListener consentErrorListener = new ConsentErrorListener(16, consentInformation);
                            AdHolder adHolder = new AdHolder(10, consentInformation);
                            ConsentManager consentManager = consentInformation.manager;
                            consentManager.getClass();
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
                // This case does not stamp lastBackPressTime itself; SettingsTask 4 stamps it when
                // it runs.
                if (SystemClock.elapsedRealtime() - settingsActivity.lastBackPressTime < 1000) {
                    return;
                }
                // InterstitialAdManager.instance is created on first use, with interstitialAd and isLoading cleared before it is
                // published. Cases 3, 4 and 13 repeat the same steps.
                if (InterstitialAdManager.instance == null) {
                    InterstitialAdManager helper = new InterstitialAdManager();
                    InterstitialAdManager.interstitialAd = null;
                    InterstitialAdManager.isLoading = false;
                    InterstitialAdManager.instance = helper;
                }
                InterstitialAdManager purHelperInstance = InterstitialAdManager.instance;
                if (purHelperInstance != null) {
                    SettingsBinding settingsBinding = settingsActivity.binding;
                    // A null binding is not tolerated here, and the branch ends in throw null.
                    if (settingsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ConstraintLayout constraintLayout = (ConstraintLayout) settingsBinding.adLayout.root;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                    owner = settingsActivity;
                    // The task argument decides what happens afterwards. SettingsTask 4 stamps the
                    // time, writes two preferences and finishes. Task 3 only finishes, 1 opens
                    // floating button settings, and 2 opens language selection.
                    purHelperInstance.showAdThen(owner, "SettingActivity", constraintLayout, new SettingsTask(owner, 4));
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                if (SystemClock.elapsedRealtime() - settingsActivity.lastBackPressTime < 1000) {
                    return;
                }
                settingsActivity.lastBackPressTime = SystemClock.elapsedRealtime();
                Intent intent = new Intent(settingsActivity, PremiumActivity.class);
                intent.putExtra("isfrom", "SETTING");
                settingsActivity.startActivity(intent);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                if (SystemClock.elapsedRealtime() - settingsActivity.lastBackPressTime < 1000) {
                    return;
                }
                settingsActivity.lastBackPressTime = SystemClock.elapsedRealtime();
                if (InterstitialAdManager.instance == null) {
                    InterstitialAdManager helper2 = new InterstitialAdManager();
                    InterstitialAdManager.interstitialAd = null;
                    InterstitialAdManager.isLoading = false;
                    InterstitialAdManager.instance = helper2;
                }
                InterstitialAdManager purHelperInstance2 = InterstitialAdManager.instance;
                if (purHelperInstance2 != null) {
                    SettingsBinding settingsBinding2 = settingsActivity.binding;
                    if (settingsBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) settingsBinding2.adLayout.root;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout2, "getRoot(...)");
                    owner = settingsActivity;
                    purHelperInstance2.showAdThen(owner, "SettingActivity", constraintLayout2, new SettingsTask(owner, 3));
                    return;
                }
                return;
            case 4:
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                if (SystemClock.elapsedRealtime() - settingsActivity.lastBackPressTime < 1000) {
                    return;
                }
                if (InterstitialAdManager.instance == null) {
                    InterstitialAdManager helper3 = new InterstitialAdManager();
                    InterstitialAdManager.interstitialAd = null;
                    InterstitialAdManager.isLoading = false;
                    InterstitialAdManager.instance = helper3;
                }
                InterstitialAdManager purHelperInstance3 = InterstitialAdManager.instance;
                if (purHelperInstance3 != null) {
                    SettingsBinding settingsBinding3 = settingsActivity.binding;
                    if (settingsBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ConstraintLayout constraintLayout3 = (ConstraintLayout) settingsBinding3.adLayout.root;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout3, "getRoot(...)");
                    owner = settingsActivity;
                    purHelperInstance3.showAdThen(owner, "SettingActivity", constraintLayout3, new SettingsTask(owner, 1));
                    return;
                }
                return;
            case 5:
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                Ref.IntRef intRef = new Ref.IntRef();
                // The array order fixes the dialog index: DEFAULT 0, CAMCODER 1, MIC 2. The hash
                // branches below must map to these positions.
                String[] strArr = {"DEFAULT", "CAMCODER", "MIC"};
                AppPreferences appPreferences = settingsActivity.sharedPreference;
                if (appPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
                    throw null;
                }
                String string = ((SharedPreferences) appPreferences.preferences).getString("key_audio_source", null);
                if (string != null) {
                    // Each hash match is confirmed with equals. A stored value that matches no
                    // entry, or no stored value at all, leaves intRef.element unchanged.
                    int hashCode = string.hashCode();
                    if (hashCode != -2032180703) {
                        if (hashCode != 76327) {
                            if (hashCode == 631114166 && string.equals("CAMCODER")) {
                                audioSource = intRef;
                                audioIndex = 1;
                                audioSource.element = audioIndex;
                            }
                        } else if (string.equals("MIC")) {
                            audioSource = intRef;
                            audioIndex = 2;
                            audioSource.element = audioIndex;
                        }
                    } else if (string.equals("DEFAULT")) {
                        audioSource = intRef;
                        audioIndex = 0;
                        audioSource.element = audioIndex;
                    }
                }
                // All four pickers share this dialog theme. The last SettingsDialogListener
                // argument differs per picker: 1 for audio, 3 for resolution, 2 for quality, 0 for
                // the start timer.
                AlertDialog.Builder builder2 = new AlertDialog.Builder(settingsActivity, 2132017450);
                builder2.setTitle(settingsActivity.getString(2131952008));
                builder2.setSingleChoiceItems((CharSequence[]) strArr, intRef.element, new SettingsDialogListener(intRef, settingsActivity, strArr, 1));
                builder2.show();
                return;
            case 6:
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                Ref.IntRef intRef2 = new Ref.IntRef();
                // The indices below follow the order Default, 426x240, 640x360, 854x480, 1280x720,
                // 1920x1080. The resource array must keep that order, or the wrong item is
                // preselected.
                String[] stringArray = settingsActivity.getResources().getStringArray(2130903052);
                Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
                AppPreferences appPreferences2 = settingsActivity.sharedPreference;
                if (appPreferences2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
                    throw null;
                }
                String string2 = ((SharedPreferences) appPreferences2.preferences).getString("key_resolution", null);
                if (string2 != null) {
                    switch (string2) {
                        case "640x360":
                            resolution = intRef2;
                            resolutionIndex = 2;
                            resolution.element = resolutionIndex;
                            break;
                        case "1280x720":
                            resolution = intRef2;
                            resolutionIndex = 4;
                            resolution.element = resolutionIndex;
                            break;
                        case "Default":
                            resolution = intRef2;
                            resolutionIndex = 0;
                            resolution.element = resolutionIndex;
                            break;
                        case "854x480":
                            resolution = intRef2;
                            resolutionIndex = 3;
                            resolution.element = resolutionIndex;
                            break;
                        case "426x240":
                            resolution = intRef2;
                            resolutionIndex = 1;
                            resolution.element = resolutionIndex;
                            break;
                        case "1920x1080":
                            resolution = intRef2;
                            resolutionIndex = 5;
                            resolution.element = resolutionIndex;
                            break;
                        default:
                            break;
                    }
                }
                AlertDialog.Builder builder3 = new AlertDialog.Builder(settingsActivity, 2132017450);
                builder3.setTitle(settingsActivity.getString(2131952010));
                builder3.setSingleChoiceItems((CharSequence[]) stringArray, intRef2.element, new SettingsDialogListener(intRef2, settingsActivity, stringArray, 3));
                builder3.show();
                return;
            case 7:
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                Ref.IntRef intRef3 = new Ref.IntRef();
                // The indices below follow the order Auto, Excellent, High, Standard, Low, Medium.
                // The resource array must list the qualities in that order.
                String[] stringArray2 = settingsActivity.getResources().getStringArray(2130903050);
                Intrinsics.checkNotNullExpressionValue(stringArray2, "getStringArray(...)");
                AppPreferences appPreferences3 = settingsActivity.sharedPreference;
                if (appPreferences3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
                    throw null;
                }
                String string3 = ((SharedPreferences) appPreferences3.preferences).getString("key_quality", null);
                if (string3 != null) {
                    switch (string3) {
                        case "Standard Quality":
                            quality = intRef3;
                            qualityIndex = 3;
                            quality.element = qualityIndex;
                            break;
                        case "Low Quality":
                            quality = intRef3;
                            qualityIndex = 4;
                            quality.element = qualityIndex;
                            break;
                        case "Excellent Quality":
                            quality = intRef3;
                            qualityIndex = 1;
                            quality.element = qualityIndex;
                            break;
                        case "Auto":
                            quality = intRef3;
                            qualityIndex = 0;
                            quality.element = qualityIndex;
                            break;
                        case "High Quality":
                            quality = intRef3;
                            qualityIndex = 2;
                            quality.element = qualityIndex;
                            break;
                        case "Medium Quality":
                            quality = intRef3;
                            qualityIndex = 5;
                            quality.element = qualityIndex;
                            break;
                        default:
                            break;
                    }
                }
                AlertDialog.Builder builder4 = new AlertDialog.Builder(settingsActivity, 2132017450);
                builder4.setTitle(settingsActivity.getString(2131952009));
                builder4.setSingleChoiceItems((CharSequence[]) stringArray2, intRef3.element, new SettingsDialogListener(intRef3, settingsActivity, stringArray2, 2));
                builder4.show();
                return;
            case 8:
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                Ref.IntRef intRef4 = new Ref.IntRef();
                // The indices below follow the order off, 3s, 4s, 5s, 9s, and the resource array
                // must match it.
                String[] stringArray3 = settingsActivity.getResources().getStringArray(2130903048);
                Intrinsics.checkNotNullExpressionValue(stringArray3, "getStringArray(...)");
                AppPreferences appPreferences4 = settingsActivity.sharedPreference;
                if (appPreferences4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
                    throw null;
                }
                String string4 = ((SharedPreferences) appPreferences4.preferences).getString("key_start_timer", null);
                if (string4 != null) {
                    // The case labels are the strings' hashCode values, each confirmed with
                    // equals. For example, "3s" gives '3'(51) * 31 + 's'(115) = 1696.
                    switch (string4.hashCode()) {
                        case 1696:
                            if (string4.equals("3s")) {
                                startTimer = intRef4;
                                timerIndex = 1;
                                startTimer.element = timerIndex;
                                break;
                            }
                            break;
                        case 1727:
                            if (string4.equals("4s")) {
                                startTimer = intRef4;
                                timerIndex = 2;
                                startTimer.element = timerIndex;
                                break;
                            }
                            break;
                        case 1758:
                            if (string4.equals("5s")) {
                                startTimer = intRef4;
                                timerIndex = 3;
                                startTimer.element = timerIndex;
                                break;
                            }
                            break;
                        case 1882:
                            if (string4.equals("9s")) {
                                startTimer = intRef4;
                                timerIndex = 4;
                                startTimer.element = timerIndex;
                                break;
                            }
                            break;
                        case 109935:
                            if (string4.equals("off")) {
                                startTimer = intRef4;
                                timerIndex = 0;
                                startTimer.element = timerIndex;
                                break;
                            }
                            break;
                    }
                }
                AlertDialog.Builder builder5 = new AlertDialog.Builder(settingsActivity, 2132017450);
                builder5.setTitle(settingsActivity.getString(2131952011));
                builder5.setSingleChoiceItems((CharSequence[]) stringArray3, intRef4.element, new SettingsDialogListener(intRef4, settingsActivity, stringArray3, 0));
                builder5.show();
                return;
            case 9:
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                try {
                    Dialog dialog = new Dialog(settingsActivity);
                    // The dialog is kept on the activity so cases 10 and 11 can dismiss it. Each
                    // open replaces it with a new instance.
                    settingsActivity.dialog = dialog;
                    dialog.setContentView(2131558469);
                    Dialog dialog2 = settingsActivity.dialog;
                    Intrinsics.checkNotNull(dialog2);
                    // Outside touches do not dismiss it, so closing goes only through the
                    // listeners set below.
                    dialog2.setCanceledOnTouchOutside(false);
                    Dialog dialog3 = settingsActivity.dialog;
                    Intrinsics.checkNotNull(dialog3);
                    MaterialButton materialButton = (MaterialButton) dialog3.findViewById(2131361934);
                    Dialog dialog4 = settingsActivity.dialog;
                    Intrinsics.checkNotNull(dialog4);
                    MaterialButton materialButton2 = (MaterialButton) dialog4.findViewById(2131361944);
                    Dialog dialog5 = settingsActivity.dialog;
                    Intrinsics.checkNotNull(dialog5);
                    CustomRatingBar customRatingBar = (CustomRatingBar) dialog5.findViewById(2131362466);
                    Dialog dialog6 = settingsActivity.dialog;
                    Intrinsics.checkNotNull(dialog6);
                    ImageView imageView = (ImageView) dialog6.findViewById(2131362237);
                    Dialog dialog7 = settingsActivity.dialog;
                    Intrinsics.checkNotNull(dialog7);
                    LinearLayout linearLayout = (LinearLayout) dialog7.findViewById(2131362271);
                    Dialog dialog8 = settingsActivity.dialog;
                    Intrinsics.checkNotNull(dialog8);
                    LinearLayout linearLayout2 = (LinearLayout) dialog8.findViewById(2131362268);
                    linearLayout.setVisibility(0);
                    linearLayout2.setVisibility(8);
                    imageView.setOnClickListener(new SettingsClickListener(settingsActivity, 10));
                    materialButton.setOnClickListener(new SettingsClickListener(settingsActivity, 11));
                    materialButton2.setOnClickListener(new ActivityClickListener(customRatingBar, settingsActivity, 1));
                    // The width is 90% of the screen width and the height wraps content (-2). For
                    // example, a 1080 px wide screen gives a 972 px dialog.
                    int width = (int) (settingsActivity.getResources().getDisplayMetrics().widthPixels * 0.9d);
                    Dialog dialog9 = settingsActivity.dialog;
                    Intrinsics.checkNotNull(dialog9);
                    Window window = dialog9.getWindow();
                    Intrinsics.checkNotNull(window);
                    window.setLayout(width, -2);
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
                // Cases 10 and 11 both rely on settingsActivity.dialog having been set by case 9.
                Dialog dialog11 = settingsActivity.dialog;
                Intrinsics.checkNotNull(dialog11);
                dialog11.dismiss();
                return;
            case 11:
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                Dialog dialog12 = settingsActivity.dialog;
                Intrinsics.checkNotNull(dialog12);
                dialog12.dismiss();
                return;
            case 12:
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                settingsActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/account/subscriptions")));
                return;
            case 13:
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                if (InterstitialAdManager.instance == null) {
                    InterstitialAdManager helper4 = new InterstitialAdManager();
                    InterstitialAdManager.interstitialAd = null;
                    InterstitialAdManager.isLoading = false;
                    InterstitialAdManager.instance = helper4;
                }
                InterstitialAdManager purHelperInstance4 = InterstitialAdManager.instance;
                if (purHelperInstance4 != null) {
                    SettingsBinding settingsBinding4 = settingsActivity.binding;
                    if (settingsBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ConstraintLayout constraintLayout4 = (ConstraintLayout) settingsBinding4.adLayout.root;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout4, "getRoot(...)");
                    purHelperInstance4.showAdThen(settingsActivity, "SettingActivity", constraintLayout4, new SettingsTask(settingsActivity, 2));
                    return;
                }
                return;
            case 14:
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                if (SystemClock.elapsedRealtime() - settingsActivity.lastBackPressTime < 1000) {
                    return;
                }
                settingsActivity.lastBackPressTime = SystemClock.elapsedRealtime();
                try {
                    // RuntimeException covers ActivityNotFoundException when no app can open the
                    // link. The user then sees a long toast (duration 1) instead.
                    settingsActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/dev?id=1234567890123456789")));
                    return;
                } catch (RuntimeException unused) {
                    Toast.makeText(settingsActivity, "No link found!", 1).show();
                    return;
                }
            case 15:
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                if (SystemClock.elapsedRealtime() - settingsActivity.lastBackPressTime < 1000) {
                    return;
                }
                settingsActivity.lastBackPressTime = SystemClock.elapsedRealtime();
                try {
                    settingsActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://sites.google.com/view/example-site/home")));
                    return;
                } catch (RuntimeException unused2) {
                    Toast.makeText(settingsActivity, "No link found!", 1).show();
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                if (SystemClock.elapsedRealtime() - settingsActivity.lastBackPressTime < 1000) {
                    return;
                }
                settingsActivity.lastBackPressTime = SystemClock.elapsedRealtime();
                try {
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra("android.intent.extra.SUBJECT", "All Screen Recording");
                    shareIntent.putExtra("android.intent.extra.TEXT", StringsKt.trimIndent("\nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=com.example.app"));
                    // A chooser lets the user pick the target app. Any failure is only printed.
                    settingsActivity.startActivity(Intent.createChooser(shareIntent, "choose one"));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
