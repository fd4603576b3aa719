/*
 * Tests the save dialog shown after a recording. Before each test a clip.mp4 is put into the
 * ScreenRecorder folder through Videos. The open helper then starts CustomServicesDialogActivity
 * with the save flag and the file name, and waits until helperDialog is showing. Buttons are
 * clicked on that dialog. Share and trim are judged by the intents they start, close and delete by
 * whether the file survives and the activity finishes. Rename works through a second dialog held
 * in extraDialog.
 */
package com.jalterio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.jalterio.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import testutil.Videos;

/** J26: the save dialog after a recording (CustomServicesDialogActivity with VideoPreviewSetup). */
@RunWith(RobolectricTestRunner.class)
public class SaveDialogTest {
    /**
     * The recording file, written again before every test.
     */
    private File clip;

    @Before
    public void recordingSaved() throws Exception {
        clip = Videos.put("ScreenRecorder", "clip.mp4", 5_000, 1_600_000_000_000L);
        // the recording may end while the app's main screen was never created in this process
        MainActivity.binding = null;
    }

    /**
     * The dialog appears asynchronously, so open waits through Videos.waitFor until helperDialog
     * exists and is showing. Returning earlier would leave no dialog to click.
     */
    private CustomServicesDialogActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomServicesDialogActivity.class)
                .putExtra("isSaveDialogShow", true).putExtra("fileName", "clip.mp4");
        CustomServicesDialogActivity activity = Robolectric.buildActivity(CustomServicesDialogActivity.class, intent).setup().get();
        Videos.waitFor(() -> activity.helperDialog != null && activity.helperDialog.isShowing());
        return activity;
    }

    @Test
    public void saveDialogShowsTheRecordingAndItsButtonsAct() throws Exception {
        CustomServicesDialogActivity activity = open();
        Dialog dialog = activity.helperDialog;
        assertEquals("clip.mp4", ((TextView) dialog.findViewById(R.id.saveVideoName)).getText().toString());

        dialog.findViewById(R.id.saveShareButton).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Share goes through a chooser, and the actual send intent travels as the chooser's
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        // The shared Uri ends with the recording's folder and file name.
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).toString().endsWith("/Movies/ScreenRecorder/clip.mp4"));

        dialog.findViewById(R.id.saveTrimButton).performClick();
        Intent trim = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoTrimActivity.class.getName(), trim.getComponent().getClassName());
        // The trimmer gets the full path, and a name without the ".mp4" extension.
        assertEquals(clip.getAbsolutePath(), trim.getStringExtra("EXTRA_VIDEO_PATH"));
        assertEquals("clip", trim.getStringExtra("VIDEO_NAME"));
        // Opening the trimmer dismisses the dialog and finishes the activity.
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());

        // A second activity is opened because the first one has already finished.
        CustomServicesDialogActivity closing = open();
        closing.helperDialog.findViewById(R.id.saveCloseButton).performClick();
        assertTrue(closing.isFinishing());
        // Close finishes the activity but leaves the recording in place.
        assertTrue(clip.exists());
    }

    @Test
    public void deleteAsksFirst() throws Exception {
        CustomServicesDialogActivity activity = open();
        activity.helperDialog.findViewById(R.id.saveDeleteButton).performClick();
        // The delete button opens a confirmation AlertDialog, which getLatestDialog returns.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(clip.exists());
        // Cancelling keeps both the file and the activity.
        assertFalse(activity.isFinishing());

        activity.helperDialog.findViewById(R.id.saveDeleteButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(clip.exists());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void renameRefusesEmptyForbiddenAndExistingNamesThenRenames() throws Exception {
        // A second recording whose name the third refusal collides with.
        File other = Videos.put("ScreenRecorder", "other.mp4", 5_000, 1_000_000_000_000L);
        CustomServicesDialogActivity activity = open();
        activity.helperDialog.findViewById(R.id.saveRenameButton).performClick();
        Dialog rename = activity.extraDialog;
        EditText input = rename.findViewById(R.id.ren_edit_input);
        // The input starts with the current name minus its ".mp4" extension.
        assertEquals("clip", input.getText().toString());
        // Each row is the text to enter and the error it must set on the input.
        String[][] refusals = {
                {"", "Text field should not be empty!"},
                {"a?b", "|\\\\?*<\\\":>+[]/' is not allowed in file name"},
                {"other", "File with same name already exist!"},
        };
        for (String[] refusal : refusals) {
            // The error is cleared first, so each assertion only sees the error from this attempt.
            input.setError(null);
            input.setText(refusal[0]);
            rename.findViewById(R.id.ren_btn_ok).performClick();
            // The entered text serves as the assertion message, so a failure shows which case was
            // refused wrongly.
            assertEquals(refusal[0], refusal[1], String.valueOf(input.getError()));
            assertTrue(clip.exists());
            assertTrue(other.exists());
            assertFalse(activity.isFinishing());
        }
        input.setText("trip");
        rename.findViewById(R.id.ren_btn_ok).performClick();
        // Renaming keeps the ".mp4" extension and the folder, and moves the file rather than
        // copying it.
        assertTrue(new File(clip.getParentFile(), "trip.mp4").exists());
        assertFalse(clip.exists());
        // savedFilePath is updated to the new name.
        assertTrue(activity.savedFilePath.endsWith("/Movies/ScreenRecorder/trip.mp4"));
        assertTrue(activity.isFinishing());
    }
}
