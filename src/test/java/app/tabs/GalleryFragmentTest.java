/*
 * Robolectric tests of the Gallery tab, its image preview screen and the brush overlay bubble, run
 * in native graphics mode so the PNG bytes written and the thumbnails decoded from them are real
 * bitmaps with real sizes. Tests write small PNGs into the public
 * Pictures/ScreenRecordingScreenshots folder and host a GalleryFragment in a bare
 * FragmentActivity. They then check the grid, the fragment's imageList and the intents it starts.
 * Deletion goes through a row popup menu or a preview view, then an AlertDialog, and is checked on
 * disk. The brush test flips the fragment's static switch, builds BrushWidgetService from the
 * intent that switch started, and drives its floating view with synthetic touch events.
 */
package app.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.jalterio.R;
import com.jalterio.services.BrushWidgetService;
import com.jalterio.services.PaintViewService;
import com.jalterio.ui.PreviewImageActivity;
import com.jalterio.ui.ScreenShortEdit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** J15: the Gallery tab lists the PNGs of Pictures/ScreenRecordingScreenshots, opens and deletes them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryFragmentTest {
    /**
     * Folder the gallery reads; png writes into it and the assertions list it.
     */
    private final File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ScreenRecordingScreenshots");

    /**
     * commitNow attaches the fragment synchronously, and the idle runs whatever main-thread work
     * it posted while loading, before the view is read.
     */
    private GalleryFragment showGallery() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GalleryFragment fragment = new GalleryFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /**
     * Creates the folder when missing and writes a 4x4 ARGB bitmap as PNG; the quality value of
     * 100 has no effect on PNG, which is lossless.
     */
    private File png(String name) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void listsPngsOpensOneAndDeletesOneFromTheRowMenu() throws Exception {
        File first = png("2024-01-01_10-00-00.png");
        png("2024-01-02_10-00-00.png");
        // A non-PNG file in the same folder, which the count of two below shows is not listed.
        new FileOutputStream(new File(dir, "notes.txt")).close();

        GalleryFragment fragment = showGallery();
        View root = fragment.getView();
        GridView grid = root.findViewById(R.id.galleryGridView);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.emptyStateLayout).getVisibility());
        ListAdapter adapter = grid.getAdapter();
        assertEquals(2, adapter.getCount());

        // No order is assumed in imageList, so the test finds the index holding first.
        int row = fragment.imageList.get(0).file.equals(first) ? 0 : 1;
        // The list keeps quarter-size thumbnails, not the full images.
        assertEquals(1, fragment.imageList.get(row).bitmap.getWidth());
        // Clicking that grid position must open PreviewImageActivity with the file path and file
        // name extras.
        grid.performItemClick(null, row, row);
        Intent open = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(PreviewImageActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(first.getPath(), open.getStringExtra("imagePath"));
        assertEquals(first.getName(), open.getStringExtra("name"));

        // Row overflow -> delete -> OK removes the file and the row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // A fresh row view is built through the adapter, and its overflow click shows the popup
        // read back through the shadow.
        View rowView = adapter.getView(row, null, grid);
        rowView.findViewById(R.id.iv_overflow).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.delete));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.exists());
        assertEquals(1, dir.listFiles((d, n) -> n.endsWith(".png")).length);
        // Reads the grid's current adapter, not the earlier reference, and expects one row left.
        assertEquals(1, grid.getAdapter().getCount());
    }

    @Test
    public void emptyFolderShowsTheEmptyState() {
        // Nothing is written to the folder, so the grid is hidden and the empty-state layout
        // shown.
        View root = showGallery().getView();
        assertEquals(View.GONE, root.findViewById(R.id.galleryGridView).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.emptyStateLayout).getVisibility());
    }

    @Test
    public void previewDeletesAfterConfirmationAndOpensTheEditor() throws Exception {
        File shot = png("2024-01-03_10-00-00.png");
        Intent intent = new Intent().putExtra("imagePath", shot.getPath()).putExtra("name", shot.getName());
        PreviewImageActivity preview = Robolectric.buildActivity(PreviewImageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Clicking this view is expected to show an AlertDialog; its positive button deletes the
        // shown file and finishes the preview.
        preview.findViewById(2131362238).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shot.exists());
        assertTrue(preview.isFinishing());

        // A second file and a fresh preview, since the first one has finished.
        File other = png("2024-01-04_10-00-00.png");
        intent = new Intent().putExtra("imagePath", other.getPath()).putExtra("name", other.getName());
        PreviewImageActivity second = Robolectric.buildActivity(PreviewImageActivity.class, intent).setup().get();
        // This view's click must start ScreenShortEdit with the path as the image extra and finish
        // the preview.
        second.findViewById(2131361932).performClick();
        Intent edit = shadowOf(second).getNextStartedActivity();
        assertEquals(ScreenShortEdit.class.getName(), edit.getComponent().getClassName());
        assertEquals(other.getPath(), edit.getStringExtra("image"));
        assertTrue(second.isFinishing());
    }

    /**
     * Sends one touch event with equal down and event times, the given action and view-local
     * coordinates, and no meta state.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** J17: the brush switch shows the bubble; it drags, and a tap opens the drawing overlay. */
    @Test
    public void brushSwitchShowsTheBubbleWhichDragsAndOpensTheDrawingOverlay() {
        // Overlay permission is granted so the switch starts the bubble service and its view can
        // be attached to a window.
        ShadowSettings.setCanDrawOverlays(true);
        GalleryFragment fragment = showGallery();
        GalleryFragment.serviceSwitch.setChecked(true);
        Intent start = shadowOf(fragment.requireActivity()).getNextStartedService();
        assertEquals(BrushWidgetService.class.getName(), start.getComponent().getClassName());
        // The service is built from the intent the switch started, so it receives that intent.
        BrushWidgetService brush = Robolectric.buildService(BrushWidgetService.class, start).create().get();
        View bubble = brush.brushServiceFloatingView;
        assertTrue(bubble.isAttachedToWindow());

        // Drag trace: down at (100,100), then a move to (0,130), is a shift of -100 in x and +30
        // in y, so params.x drops by 100 from its start and params.y reads 30.
        int startX = brush.params.x;
        touch(bubble, MotionEvent.ACTION_DOWN, 100, 100);
        touch(bubble, MotionEvent.ACTION_MOVE, 0, 130);
        assertEquals(startX - 100, brush.params.x);
        assertEquals(30, brush.params.y);
        touch(bubble, MotionEvent.ACTION_UP, 0, 130);

        // Down and up at one point with no move in between count as a tap.
        touch(bubble, MotionEvent.ACTION_DOWN, 10, 10);
        touch(bubble, MotionEvent.ACTION_UP, 10, 10);
        // The tap also hides the remove target that its touch down showed.
        assertEquals(View.GONE, brush.removeBrushView.getVisibility());
        assertEquals(PaintViewService.class.getName(),
                shadowOf(fragment.requireActivity()).getNextStartedService().getComponent().getClassName());
    }
}
