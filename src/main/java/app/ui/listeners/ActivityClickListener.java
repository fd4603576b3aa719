/*
 * Handles clicks for two unrelated screens, chosen by the action passed at construction. Action 0
 * disables an image button on a CustomServicesDialogActivity and shows a confirmation dialog. The
 * dialog's positive button hands the saved file and the helper dialog to SettingsDialogListener,
 * and the button is enabled again 500 ms later. Any other action reads a rating bar on
 * SettingsActivity, records that a rating was given, and dismisses the activity's dialog. It then
 * opens either the store page or a feedback e-mail.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.jalterio.ui.CustomServicesDialogActivity;
import com.jalterio.ui.SettingsActivity;
import com.jalterio.utility.CustomRatingBar;

import java.io.File;
import java.util.Objects;

import app.recordings.DialogDismissListener;

/**
 * The action decides both the branch and the types that are expected. Action 0 needs a
 * CustomServicesDialogActivity host with an ImageView, and any other value needs a
 * SettingsActivity host with a CustomRatingBar. A mismatch fails with ClassCastException at the
 * cast.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final int action;
    /**
     * view is the widget the listener acts on; onClick ignores the clickedView argument it
     * receives.
     */
    public final View view;
    public final AppCompatActivity host;

    public ActivityClickListener(View view, AppCompatActivity host, int action) {
        this.action = action;
        this.view = view;
        this.host = host;
    }

    @Override
    public final void onClick(View clickedView) {
        switch (this.action) {
            case 0: {
                CustomServicesDialogActivity activity = (CustomServicesDialogActivity) this.host;
                ImageView imageView = (ImageView) this.view;
                // A disabled view does not deliver clicks, so taps before the
                // ViewVisibilityRunnable posted below runs cannot open a second dialog.
                imageView.setEnabled(false);
                Dialog helperDialog = activity.helperDialog;
                // Throws NullPointerException before any dialog is built if helperDialog is null,
                // and the image view then stays disabled.
                Objects.requireNonNull(helperDialog);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity.mContext);
                File file = new File(activity.savedFilePath);
                builder.setTitle(activity.mContext.getResources().getString(2131952245));
                builder.setMessage(activity.mContext.getResources().getString(2131952037));
                // Not cancelable, so back presses and outside taps leave it open; only the two
                // buttons close it.
                builder.setCancelable(false);
                builder.setPositiveButton(activity.mContext.getResources().getString(2131952250),
                        new SettingsDialogListener(file, helperDialog, activity, 4));
                builder.setNegativeButton(activity.mContext.getResources().getString(2131951947),
                        new DialogDismissListener(4));
                builder.create().show();
                // Re-enable the button after a short delay
                new Handler(Looper.getMainLooper()).postDelayed(new ViewVisibilityRunnable(imageView, 0), 500L);
                return;
            }
            default: {
                SettingsActivity activity = (SettingsActivity) this.host;
                CustomRatingBar ratingBar = (CustomRatingBar) this.view;
                // A rating of 0 means no star was chosen, so only the toast shows and nothing is
                // stored.
                if (ratingBar.getRating() == 0) {
                    Toast toast = Toast.makeText(activity, "Please Select Rating First!", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.BOTTOM, 0, 0);
                    toast.show();
                } else {
                    SharedPreferences sharedPreferences = activity.getSharedPreferences("ScreenRecordingPreference", Context.MODE_PRIVATE);
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    preferences.edit();
                    // isRated is written to the "ScreenRecordingPreference" file before the dialog
                    // is dismissed, so it is stored even if the later steps fail.
                    editor.putBoolean("isRated", true);
                    editor.apply();
                    editor.commit();
                    Dialog dialog = activity.dialog;
                    Objects.requireNonNull(dialog);
                    dialog.dismiss();
                    // Ratings above 3, such as 3.5 or 4, go to the store page. Ratings of 3 or
                    // lower, such as 0.5 or 3, go to the e-mail; 0 never gets here.
                    if (ratingBar.getRating() > 3) {
                        // Good rating: open the store page
                        try {
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=com.videoeditor.videorecorder.screenrecorder.videocallrecorder"));
                            activity.startActivity(intent);
                            // On success the method returns here; after a caught exception it
                            // falls through to the return below.
                            return;
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                            // No app opens the store link; the user is told, as for the e-mail.
                            Toast.makeText(activity, "No Link Found!", Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            // Other failures are only logged, with no message to the user.
                            e.printStackTrace();
                        }
                    } else {
                        // Low rating: open a feedback e-mail
                        try {
                            // Each entry ends with the platform line separator. The app version is
                            // fixed text, while the OS release, manufacturer and model are read
                            // from Build at click time.
                            String body = "Screen Recording" + System.lineSeparator() + "Android Version:"
                                    + Build.VERSION.RELEASE + System.lineSeparator() + "App Version:3.3"
                                    + System.lineSeparator() + "Device Brand:" + Build.MANUFACTURER
                                    + System.lineSeparator() + "Device Model:" + Build.MODEL
                                    + System.lineSeparator();
                            // Uri.encode percent-escapes the address, subject and body, so spaces
                            // and line breaks survive inside the mailto query; a space, for
                            // example, becomes %20.
                            Uri emailUri = Uri.parse("mailto:" + Uri.encode("feedback@app.example")
                                    + "?subject=" + Uri.encode("Feedback") + "&body=" + Uri.encode(body));
                            Intent emailIntent = new Intent("android.intent.action.VIEW", emailUri);
                            // The subject and body are also put in as extras, besides the mailto
                            // query, for apps that read the standard extras.
                            emailIntent.putExtra("android.intent.extra.SUBJECT", "Feedback");
                            emailIntent.putExtra("android.intent.extra.TEXT", body);
                            activity.resultLauncher.launch(emailIntent);
                        } catch (RuntimeException e) {
                            Toast.makeText(activity, "No Link Found!", Toast.LENGTH_LONG).show();
                        }
                    }
                }
                return;
            }
        }
    }
}
