/*
 * Handles a click in one of the settings list dialogs, or in a confirm dialog that deletes a file.
 * The constructor stores three untyped values and a kind, and onClick casts them to the types its
 * branch expects, so each kind must be given matching objects or a ClassCastException follows.
 * Kinds 0 to 3 share one shape: record the picked index in a shared Ref.IntRef, show the picked
 * string in the activity's binding, persist it through the activity's AppPreferences, and dismiss.
 * The quality and resolution choices also rewrite each other, so picking one keeps the other label
 * and stored value in step.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.jalterio.ui.CustomServicesDialogActivity;
import com.jalterio.ui.SettingsActivity;

import java.io.File;
import java.io.Serializable;

import databinding.SettingsBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import prefs.AppPreferences;

public final class SettingsDialogListener implements DialogInterface.OnClickListener {

    /**
     * Selects the branch in onClick: 0 start timer, 1 audio source, 2 quality, 3 resolution, and
     * any other value deletes a file, then closes its dialog and activity.
     */
    public final int kind;

    /**
     * For kinds 0 to 3 this is a Ref.IntRef that receives the picked index; it is the same object
     * the caller passed, so the caller sees the new index. For any other kind it is the File to
     * delete.
     */
    public final Serializable payload;
    /**
     * For kinds 0 to 3 this is the SettingsActivity whose binding and sharedPreference are used;
     * otherwise it is the Dialog to dismiss.
     */
    public final Object owner;
    /**
     * For kinds 0 to 3 this is the String array of choices that which indexes; otherwise it is the
     * CustomServicesDialogActivity to finish.
     */
    public final Object extra;

    /**
     * Stores the values without checks; the null and type checks happen only when onClick runs.
     */
    public SettingsDialogListener(Serializable payload, Object owner, Object extra, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.owner = owner;
        this.extra = extra;
    }


    /**
     * which is used as the position of the picked list item, so a negative button id such as
     * DialogInterface.BUTTON_POSITIVE would index outside the choices array. Each branch saves the
     * choice, updates the matching label and dismisses the dialog.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            // Start timer choice. The string itself is stored under key_start_timer, not its
            // index, so renaming an entry in the choices array changes what gets saved.
            case 0:
                Object timerChoice = payload;
                Object timerSettings = owner;
                Object times = extra;
                // checkNotNullParameter throws at once and names the captured value, so a null
                // here fails before anything is shown or written.
                Intrinsics.checkNotNullParameter(timerChoice, "$selectedOption");
                Intrinsics.checkNotNullParameter(timerSettings, "this$0");
                Intrinsics.checkNotNullParameter(times, "$times");
                ((Ref.IntRef) timerChoice).element = which;
                // The binding is read from the activity on each click rather than held here, so
                // the listener uses whatever binding the activity has when the click arrives.
                SettingsBinding binding = ((SettingsActivity) timerSettings).binding;
                // An unset binding makes throwUninitializedPropertyAccessException throw, so the
                // throw null after it is never reached.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The label is set before sharedPreference is checked, so if sharedPreference is
                // unset the screen shows the new choice while nothing is stored.
                binding.startTimerText.setText(((String[]) times)[which]);
                AppPreferences preference = ((SettingsActivity) timerSettings).sharedPreference;
                if (preference == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
                    throw null;
                }
                // The IntRef was just set to which, so this reads the same entry as the label above.
                String option = ((String[]) times)[((Ref.IntRef) timerChoice).element];
                // The AppPreferences editor is used directly, and apply returns without waiting
                // for the write to disk.
                SharedPreferences.Editor editor = preference.editor;
                editor.putString("key_start_timer", option);
                editor.apply();
                dialog.dismiss();
                return;
            // Audio source choice. It follows the same steps as the timer branch and saves the
            // picked string under key_audio_source.
            case 1:
                Object audioChoice = payload;
                Object audioSettings = owner;
                Object audioSources = extra;
                Intrinsics.checkNotNullParameter(audioChoice, "$selectedOption");
                Intrinsics.checkNotNullParameter(audioSettings, "this$0");
                Intrinsics.checkNotNullParameter(audioSources, "$audioSources");
                ((Ref.IntRef) audioChoice).element = which;
                SettingsBinding binding5 = ((SettingsActivity) audioSettings).binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // For example, which = 1 shows audioSources[1] and stores the same entry, and the
                // IntRef keeps 1 for later reads.
                binding5.audioSourceText.setText(((String[]) audioSources)[which]);
                AppPreferences preference3 = ((SettingsActivity) audioSettings).sharedPreference;
                if (preference3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
                    throw null;
                }
                String option3 = ((String[]) audioSources)[((Ref.IntRef) audioChoice).element];
                SharedPreferences.Editor editor3 = preference3.editor;
                editor3.putString("key_audio_source", option3);
                editor3.apply();
                dialog.dismiss();
                return;
            // Quality choice. The quality name is saved through setQualityName, then the matching
            // resolution is stored and shown so that both settings agree.
            case 2:
                Object qualityChoice = payload;
                Object qualitySettings = owner;
                Object qualities = extra;
                Intrinsics.checkNotNullParameter(qualityChoice, "$selectedOption");
                Intrinsics.checkNotNullParameter(qualitySettings, "this$0");
                Intrinsics.checkNotNullParameter(qualities, "$qualities");
                ((Ref.IntRef) qualityChoice).element = which;
                SettingsBinding binding3 = ((SettingsActivity) qualitySettings).binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding3.qualityText.setText(((String[]) qualities)[which]);
                AppPreferences appPreferences = ((SettingsActivity) qualitySettings).sharedPreference;
                if (appPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
                    throw null;
                }
                // The name is saved whatever it is. Only the six names matched below also change
                // the resolution, so any other string leaves the stored resolution and its label
                // as they were.
                appPreferences.setQualityName(((String[]) qualities)[((Ref.IntRef) qualityChoice).element]);
                String option2 = ((String[]) qualities)[((Ref.IntRef) qualityChoice).element];
                // A switch on a null String would throw a NullPointerException, so a null entry
                // skips the mapping and only dismisses the dialog.
                if (option2 != null) {
                    switch (option2) {
                        // Worked case: if the picked entry is "Low Quality", the resolution
                        // becomes "426x240" in both the preference and resolutionText. Names must
                        // match these literals exactly, including case.
                        case "Low Quality":
                            AppPreferences preference4 = ((SettingsActivity) qualitySettings).sharedPreference;
                            if (preference4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
                                throw null;
                            }
                            preference4.setResolution("426x240");
                            SettingsBinding binding2 = ((SettingsActivity) qualitySettings).binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding2.resolutionText.setText("426x240");
                            break;
                        case "Medium Quality":
                            AppPreferences preference5 = ((SettingsActivity) qualitySettings).sharedPreference;
                            if (preference5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
                                throw null;
                            }
                            preference5.setResolution("640x360");
                            SettingsBinding binding6 = ((SettingsActivity) qualitySettings).binding;
                            if (binding6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding6.resolutionText.setText("640x360");
                            break;
                        case "Standard Quality":
                            AppPreferences preference6 = ((SettingsActivity) qualitySettings).sharedPreference;
                            if (preference6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
                                throw null;
                            }
                            preference6.setResolution("854x480");
                            SettingsBinding binding7 = ((SettingsActivity) qualitySettings).binding;
                            if (binding7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding7.resolutionText.setText("854x480");
                            break;
                        case "High Quality":
                            AppPreferences preference7 = ((SettingsActivity) qualitySettings).sharedPreference;
                            if (preference7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
                                throw null;
                            }
                            preference7.setResolution("1280x720");
                            SettingsBinding binding11 = ((SettingsActivity) qualitySettings).binding;
                            if (binding11 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding11.resolutionText.setText("1280x720");
                            break;
                        case "Excellent Quality":
                            AppPreferences preference8 = ((SettingsActivity) qualitySettings).sharedPreference;
                            if (preference8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
                                throw null;
                            }
                            preference8.setResolution("1920x1080");
                            SettingsBinding binding12 = ((SettingsActivity) qualitySettings).binding;
                            if (binding12 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding12.resolutionText.setText("1920x1080");
                            break;
                        // "Auto" is stored as the resolution "Default", which the label then shows.
                        case "Auto":
                            AppPreferences preference9 = ((SettingsActivity) qualitySettings).sharedPreference;
                            if (preference9 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
                                throw null;
                            }
                            preference9.setResolution("Default");
                            SettingsBinding binding13 = ((SettingsActivity) qualitySettings).binding;
                            if (binding13 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding13.resolutionText.setText("Default");
                            break;
                    }
                }
                // The dismiss comes after the switch, so every quality choice closes the dialog,
                // whether or not it matched a case.
                dialog.dismiss();
                return;
            // Resolution choice, the reverse of the quality branch. The picked string is stored as
            // the resolution, and a known resolution also sets the matching quality name and
            // label.
            case 3:
                Object resolutionChoice = payload;
                Object resolutionSettings = owner;
                Object resolutions = extra;
                Intrinsics.checkNotNullParameter(resolutionChoice, "$selectedOption");
                Intrinsics.checkNotNullParameter(resolutionSettings, "this$0");
                Intrinsics.checkNotNullParameter(resolutions, "$resolutions");
                ((Ref.IntRef) resolutionChoice).element = which;
                SettingsBinding binding8 = ((SettingsActivity) resolutionSettings).binding;
                if (binding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding8.resolutionText.setText(((String[]) resolutions)[which]);
                AppPreferences preference10 = ((SettingsActivity) resolutionSettings).sharedPreference;
                if (preference10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
                    throw null;
                }
                // The resolution is stored whatever it is. A string outside the six cases below
                // leaves the quality name and its label unchanged.
                preference10.setResolution(((String[]) resolutions)[((Ref.IntRef) resolutionChoice).element]);
                String option4 = ((String[]) resolutions)[((Ref.IntRef) resolutionChoice).element];
                // This null check is needed for the same reason as in the quality branch: a switch
                // on a null String throws.
                if (option4 != null) {
                    switch (option4) {
                        // Each case here mirrors one case of the quality branch. For example,
                        // "1920x1080" sets "Excellent Quality", and that name maps back to
                        // "1920x1080", so moving between the two dialogs keeps the pair
                        // consistent.
                        case "1920x1080":
                            AppPreferences preference11 = ((SettingsActivity) resolutionSettings).sharedPreference;
                            if (preference11 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
                                throw null;
                            }
                            preference11.setQualityName("Excellent Quality");
                            SettingsBinding binding13 = ((SettingsActivity) resolutionSettings).binding;
                            if (binding13 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding13.qualityText.setText("Excellent Quality");
                            break;
                        case "1280x720":
                            AppPreferences preference12 = ((SettingsActivity) resolutionSettings).sharedPreference;
                            if (preference12 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
                                throw null;
                            }
                            preference12.setQualityName("High Quality");
                            SettingsBinding binding14 = ((SettingsActivity) resolutionSettings).binding;
                            if (binding14 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding14.qualityText.setText("High Quality");
                            break;
                        // The "Default" resolution pairs with the "Auto" quality name, the reverse
                        // of the "Auto" case in the quality branch.
                        case "Default":
                            AppPreferences preference13 = ((SettingsActivity) resolutionSettings).sharedPreference;
                            if (preference13 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
                                throw null;
                            }
                            preference13.setQualityName("Auto");
                            SettingsBinding binding10 = ((SettingsActivity) resolutionSettings).binding;
                            if (binding10 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding10.qualityText.setText("Auto");
                            break;
                        case "640x360":
                            AppPreferences preference14 = ((SettingsActivity) resolutionSettings).sharedPreference;
                            if (preference14 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
                                throw null;
                            }
                            preference14.setQualityName("Medium Quality");
                            SettingsBinding binding15 = ((SettingsActivity) resolutionSettings).binding;
                            if (binding15 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding15.qualityText.setText("Medium Quality");
                            break;
                        case "854x480":
                            AppPreferences preference15 = ((SettingsActivity) resolutionSettings).sharedPreference;
                            if (preference15 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
                                throw null;
                            }
                            preference15.setQualityName("Standard Quality");
                            SettingsBinding binding16 = ((SettingsActivity) resolutionSettings).binding;
                            if (binding16 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding16.qualityText.setText("Standard Quality");
                            break;
                        case "426x240":
                            AppPreferences preference16 = ((SettingsActivity) resolutionSettings).sharedPreference;
                            if (preference16 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
                                throw null;
                            }
                            preference16.setQualityName("Low Quality");
                            SettingsBinding binding17 = ((SettingsActivity) resolutionSettings).binding;
                            if (binding17 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding17.qualityText.setText("Low Quality");
                            break;
                    }
                }
                dialog.dismiss();
                return;
            // Any kind other than 0 to 3 lands here: delete the file, dismiss the dialog, then
            // finish the activity, in that order.
            default:
                Object file = payload;
                Object mainDialog = owner;
                Object dialogActivity = extra;
                // All three captured values are checked before anything happens, so a null leaves
                // the file in place. File.delete reports failure only through its return value,
                // which is not read, so the dialog and activity close either way.
                Intrinsics.checkNotNullParameter(file, "$file");
                Intrinsics.checkNotNullParameter(mainDialog, "$mainDialog");
                Intrinsics.checkNotNullParameter(dialogActivity, "this$0");
                ((File) file).delete();
                ((Dialog) mainDialog).dismiss();
                ((CustomServicesDialogActivity) dialogActivity).finish();
                return;
        }
    }
}
