/*
 * Robolectric tests of the per-row popup menu in MainActivity's Recordings and Trimmed tabs. Each
 * test writes MP4 files with the Videos helper, opens the tab through the bottom navigation and
 * waits for the fragment's adapter. It then uses pick to open a row's menu and fire one item.
 * Deleting goes through an AlertDialog and is checked against the files on disk, the fragment's
 * videosName and videoList, and the adapter. Renaming goes through a dialog with an input and an
 * OK view and is checked by its error texts and by a fresh MainActivity start. Share and trim are
 * checked by the intents they start, read from the application's started-activity queue.
 */
package app.recordings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.tabs.RecordingFragment;
import app.tabs.SavedVideosFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalterio.R;
import com.jalterio.ui.MainActivity;
import com.jalterio.ui.ShareActivity;
import com.jalterio.ui.VideoTrimActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.util.Arrays;

import testutil.Videos;

/** J22-J24 from a row's menu in the Recordings and Trimmed tabs: delete (with confirmation), rename and its refusals, share, trim. */
@RunWith(RobolectricTestRunner.class)
public class VideoRowMenuTest {
    /**
     * RecyclerView of the tab under test; set by openRecordings or by the Trimmed test and read by
     * pick.
     */
    private RecyclerView list;

    /**
     * Switches MainActivity to the Recordings tab, idles the main looper so the fragment
     * transaction runs, and waits for the adapter, since rows can only be clicked once it exists.
     */
    private RecordingFragment openRecordings() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.recordingsMenu);
        shadowOf(Looper.getMainLooper()).idle();
        RecordingFragment fragment = (RecordingFragment) activity.getSupportFragmentManager().findFragmentById(R.id.page_container);
        Videos.waitFor(() -> fragment.recordingAdapter != null);
        // Stores the list in the field so later pick calls act on this tab.
        list = (RecyclerView) RecordingFragment.binding.recordingsList;
        return fragment;
    }

    /** Opens row position's menu and picks the item. */
    private void pick(int position, int itemId) {
        Videos.pass();
        Videos.row(list, position).findViewById(R.id.menu_anchor).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        Videos.pass();
        // The popup's item views are not clicked; the shadow's listener is invoked with the item
        // looked up by id, and the looper is idled so any work it posts, such as a dialog, runs
        // before the caller looks.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pops the oldest activity start still queued on the application, or null when none remain;
     * tests also call it just to drop a start they do not check.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void deleteAsksThenRemovesFileAndRowUntilEmpty() throws Exception {
        // newer, with the larger last argument, is expected at row 0 since the lists are newest
        // first, so the first delete below hits it.
        File older = Videos.put("ScreenRecorder", "older.mp4", 5_000, 1_000_000_000_000L);
        File newer = Videos.put("ScreenRecorder", "newer.mp4", 5_000, 1_600_000_000_000L);
        RecordingFragment fragment = openRecordings();

        pick(0, R.id.delete);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // Cancelling the confirmation must leave the file in place.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(newer.exists());

        pick(0, R.id.delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the positive button the main looper is idled so the deletion and list update are
        // done before the file, the two parallel lists and the adapter count are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(newer.exists());
        assertEquals(Arrays.asList("older.mp4"), fragment.videosName);
        assertEquals(Arrays.asList(older), fragment.videoList);
        assertEquals(1, list.getAdapter().getItemCount());

        // the last row gone: the empty state
        pick(0, R.id.delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(older.exists());
        assertTrue(fragment.videosName.isEmpty());
        // With no rows left the empty-state layout is shown and the list hidden.
        assertEquals(View.VISIBLE, ((View) RecordingFragment.binding.emptyStateLayout).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void renameRefusesEmptyForbiddenAndExistingNamesThenRenames() throws Exception {
        Videos.put("ScreenRecorder", "taken.mp4", 5_000, 1_000_000_000_000L);
        File clip = Videos.put("ScreenRecorder", "clip.mp4", 5_000, 1_600_000_000_000L);
        openRecordings();
        // Row 0 is clip.mp4 by its later value; the input is prefilled with the name minus .mp4.
        pick(0, R.id.rename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.ren_edit_input);
        assertEquals("clip", input.getText().toString());
        View ok = dialog.findViewById(R.id.ren_btn_ok);

        // Each pair is an input and the error it must raise: empty text, names with a forbidden
        // character, and taken, whose file taken.mp4 already exists in the folder.
        String[][] refusals = {
                {"", "Text field should not be empty!"},
                {"a:b", "|\\\\?*<\\\":>+[]/' is not allowed in file name"},
                {"x|y", "|\\\\?*<\\\":>+[]/' is not allowed in file name"},
                {"taken", "File with same name already exist!"},
        };
        for (String[] refusal : refusals) {
            // Clearing the error first makes each assertion read the error set by this click
            // alone; the input text labels a failing assertion, and the file and dialog must stay
            // as they were.
            input.setError(null);
            input.setText(refusal[0]);
            ok.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(refusal[0], refusal[1], String.valueOf(input.getError()));
            assertTrue(clip.exists());
            assertTrue(dialog.isShowing());
        }
        // Drops a queued activity start so the nextStarted below reads the one caused by the
        // rename.
        nextStarted();

        input.setText("holiday");
        ok.performClick();
        // The rename keeps the folder and appends .mp4 to the typed name.
        File renamed = new File(clip.getParentFile(), "holiday.mp4");
        // Waits until the dialog closes before checking the files.
        Videos.waitFor(() -> !dialog.isShowing());
        assertTrue(renamed.exists());
        assertFalse(clip.exists());
        // the list is rebuilt: MainActivity is started again
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void shareAndTrimOpenTheirScreensForTheRowsFile() throws Exception {
        File clip = Videos.put("ScreenRecorder", "clip.mp4", 5_000, 1_600_000_000_000L);
        openRecordings();
        nextStarted();

        // Share must start ShareActivity with the row's content URI as the videoUri string extra.
        pick(0, R.id.share);
        Intent share = nextStarted();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // replaceAll collapses whatever path segments sit between /external/ and /Movies/, so the
        // check holds however the storage volume is named in the URI.
        assertEquals("content://com.videoeditor.videorecorder.screenrecorder.videocallrecorder.provider/external/Movies/ScreenRecorder/clip.mp4",
                share.getStringExtra("videoUri").replaceAll("/external/.*/Movies/", "/external/Movies/"));

        // The edit item must start VideoTrimActivity with the absolute path and the name without
        // .mp4.
        pick(0, R.id.edit);
        Intent trim = nextStarted();
        assertEquals(VideoTrimActivity.class.getName(), trim.getComponent().getClassName());
        assertEquals(clip.getAbsolutePath(), trim.getStringExtra("EXTRA_VIDEO_PATH"));
        assertEquals("clip", trim.getStringExtra("VIDEO_NAME"));
        // No start is left in the queue after the two read above.
        assertNull(nextStarted());
    }

    @Test
    public void trimmedRowsDeleteAndRenameInTheirFolder() throws Exception {
        // In the Trimmed folder b has the later value and is row 0, so the delete removes b and
        // leaves a.
        File a = Videos.put("Trimmed", "a.mp4", 4_000, 1_000_000_000_000L);
        File b = Videos.put("Trimmed", "b.mp4", 4_000, 1_600_000_000_000L);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.trimmedMenu);
        shadowOf(Looper.getMainLooper()).idle();
        SavedVideosFragment fragment = (SavedVideosFragment) activity.getSupportFragmentManager().findFragmentById(R.id.page_container);
        Videos.waitFor(() -> fragment.videoAdapter != null);
        // The Trimmed tab's list comes from SavedVideosFragment's binding and replaces the field
        // that pick uses.
        list = (RecyclerView) fragment.getSavedVideosBinding().recyclerView;

        pick(0, R.id.delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(b.exists());
        assertEquals(Arrays.asList("a.mp4"), fragment.videosName);

        // Drops a queued start so the last assertion reads the start caused by the rename.
        nextStarted();
        pick(0, R.id.rename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.ren_edit_input);
        input.setText("a");
        dialog.findViewById(R.id.ren_btn_ok).performClick();
        // Renaming to a clashes with the existing a.mp4; this tab's error ends in exists!, unlike
        // the Recordings tab text checked in the rename test.
        assertEquals("File with same name already exists!", String.valueOf(input.getError()));
        input.setText("short");
        dialog.findViewById(R.id.ren_btn_ok).performClick();
        // A free name closes the dialog and leaves short.mp4 in the same folder, followed by a
        // MainActivity start.
        Videos.waitFor(() -> !dialog.isShowing());
        assertTrue(new File(a.getParentFile(), "short.mp4").exists());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
