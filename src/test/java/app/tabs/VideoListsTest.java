/*
 * Robolectric tests of how MainActivity's Recordings and Trimmed tabs fill their lists. Each test
 * writes files with the Videos helper, opens a tab through the bottom navigation, and waits for
 * the fragment's adapter or for the loading view to hide. It then checks the fragment's
 * videosName, the row views, and which of the list, empty-state and spinner views are visible.
 * Rows come out ordered by the last argument given to Videos.put, largest first, and show the
 * duration as hh:mm:ss followed by a separator that differs between the tabs.
 */
package app.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.arezoonazer.player.view.PlayerActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalterio.R;
import com.jalterio.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import player.PlayerParams;
import testutil.Videos;

/** J19 and J20: the Recordings and Trimmed tabs of MainActivity list their folders, newest first, or show the empty state. */
@RunWith(RobolectricTestRunner.class)
public class VideoListsTest {
    /**
     * Sets up MainActivity, selects the tab by its bottom-navigation menu id and idles the main
     * looper so the fragment switch is done.
     */
    private MainActivity openTab(int menuId) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigation)).setSelectedItemId(menuId);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Reads a TextView's text from a row by id.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    @Config(qualifiers = "ar") // the lengths are compared as written, whatever the language
    public void recordingsTabListsNewestFirstAndPlaysTappedRow() throws Exception {
        // 65,000 ms is 00:01:05 and 3,725,000 ms is 1 h 2 min 5 s, read back below as 01:02:05.
        Videos.put("ScreenRecorder", "old.mp4", 65_000, 1_000_000_000_000L);
        Videos.put("ScreenRecorder", "short.mp4", 999, 1_100_000_000_000L); // under a second: not listed
        File newest = Videos.put("ScreenRecorder", "new.mp4", 3_725_000, 1_700_000_000_000L);
        // neither a non-MP4 file nor a recording whose duration can't be read is listed
        File dir = newest.getParentFile();
        // Ten zero bytes each: notes.txt is left out by its extension and broken.mp4 has no
        // readable duration, so neither is listed.
        Files.write(new File(dir, "notes.txt").toPath(), new byte[10]);
        Files.write(new File(dir, "broken.mp4").toPath(), new byte[10]);
        MainActivity activity = openTab(R.id.recordingsMenu);
        RecordingFragment fragment = (RecordingFragment) activity.getSupportFragmentManager().findFragmentById(R.id.page_container);
        Videos.waitFor(() -> fragment.recordingAdapter != null);

        // Only the two valid recordings remain, new.mp4 first by its larger last argument.
        assertEquals(Arrays.asList("new.mp4", "old.mp4"), fragment.videosName);
        RecyclerView list = (RecyclerView) RecordingFragment.binding.recordingsList;
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, ((View) RecordingFragment.binding.emptyStateLayout).getVisibility());
        assertEquals(View.GONE, ((View) RecordingFragment.binding.loadingSpinner).getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        View first = Videos.row(list, 0);
        assertEquals("new.mp4", text(first, R.id.video_name));
        // The Recordings row appends | to the duration.
        assertEquals("01:02:05|", text(first, R.id.video_duration));
        assertEquals("00:01:05|", text(Videos.row(list, 1), R.id.video_duration));

        Videos.pass();
        // Tapping the row's container must open PlayerActivity with a PlayerParams whose url and
        // first subtitle url are both the file path.
        first.findViewById(R.id.container).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
        PlayerParams params = (PlayerParams) started.getSerializableExtra("playerParamsExtra");
        assertEquals(newest.getPath(), params.url);
        assertEquals(newest.getPath(), params.subtitles.get(0).url);
    }

    @Test
    public void recordingsTabShowsEmptyStateWithoutFolderAndWithEmptyFolder() throws Exception {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "ScreenRecorder");
        // Pass 0 runs with no ScreenRecorder folder; opening the tab creates it, so pass 1 runs
        // against the empty folder.
        for (int pass = 0; pass < 2; pass++) {
            // first without the folder (the loader creates it), then with the folder empty
            assertEquals(pass == 1, dir.isDirectory());
            openTab(R.id.recordingsMenu);
            // The spinner hiding is taken as the end of loading.
            Videos.waitFor(() -> ((View) RecordingFragment.binding.loadingSpinner).getVisibility() == View.GONE);
            assertEquals(View.VISIBLE, ((View) RecordingFragment.binding.emptyStateLayout).getVisibility());
            assertEquals(View.GONE, ((View) RecordingFragment.binding.recordingsList).getVisibility());
        }
    }

    @Test
    public void trimmedTabListsTrimmedFolderNewestFirstOrEmptyState() throws Exception {
        // The Trimmed folder has no files yet: the empty state shows and no adapter is created.
        MainActivity empty = openTab(R.id.trimmedMenu);
        SavedVideosFragment none = (SavedVideosFragment) empty.getSupportFragmentManager().findFragmentById(R.id.page_container);
        Videos.waitFor(() -> none.getSavedVideosBinding().loadingView.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, none.getSavedVideosBinding().emptyStateLayout.getVisibility());
        assertNull(none.videoAdapter);

        Videos.put("Trimmed", "a.mp4", 4_000, 1_000_000_000_000L);
        Videos.put("Trimmed", "b.mp4", 61_000, 1_600_000_000_000L);
        // A file in ScreenRecorder, which the Trimmed tab must not list.
        Videos.put("ScreenRecorder", "recording.mp4", 9_000, 1_700_000_000_000L);
        MainActivity activity = openTab(R.id.trimmedMenu);
        SavedVideosFragment fragment = (SavedVideosFragment) activity.getSupportFragmentManager().findFragmentById(R.id.page_container);
        Videos.waitFor(() -> fragment.videoAdapter != null);
        // b.mp4 comes first by its larger last argument.
        assertEquals(Arrays.asList("b.mp4", "a.mp4"), fragment.videosName);
        RecyclerView list = (RecyclerView) fragment.getSavedVideosBinding().recyclerView;
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, fragment.getSavedVideosBinding().emptyStateLayout.getVisibility());
        View first = Videos.row(list, 0);
        assertEquals("b.mp4", text(first, R.id.video_name));
        // 61,000 ms is 1 min 1 s, 00:01:01; this tab appends three spaces and | where the
        // Recordings tab appends only |.
        assertEquals("00:01:01   |", text(first, R.id.video_duration));
    }
}
