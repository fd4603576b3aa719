/*
 * Checks that opening the screenshot editor on a PNG starts the drawing overlay service, and that
 * creating that service stops the brush bubble service. It also checks that a confirmed delete
 * removes the image, finishes the editor and stops the overlay. The test writes a small PNG into
 * the public pictures "ScreenRecordingScreenshots" folder and passes its path and name as extras.
 * It then follows the services through the starts and stops recorded on the shadow application.
 */
package com.jalterio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.jalterio.services.BrushWidgetService;
import com.jalterio.services.PaintViewService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** J16: the screenshot editor runs the drawing overlay instead of the brush bubble and deletes after confirmation. */
@RunWith(RobolectricTestRunner.class)
public class ScreenShortEditTest {
    @Test
    public void editorStartsTheOverlayAndDeletesTheImage() throws Exception {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ScreenRecordingScreenshots");
        // The result of mkdirs is ignored because the folder may already exist from an earlier
        // run.
        dir.mkdirs();
        File shot = new File(dir, "2024-01-05_10-00-00.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            // A blank 4x4 bitmap is enough to give the editor a real PNG file to load.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent().putExtra("image", shot.getPath()).putExtra("name", shot.getName());
        ScreenShortEdit edit = Robolectric.buildActivity(ScreenShortEdit.class, intent).setup().get();
        // Robolectric only records the start request, so the intent is read back and the service
        // is created by hand below.
        Intent overlay = shadowOf(app).getNextStartedService();
        assertEquals(PaintViewService.class.getName(), overlay.getComponent().getClassName());
        // The system creates the started overlay service.
        Robolectric.buildService(PaintViewService.class, overlay).create();
        // Read after the overlay is created, the next stop request is for the brush bubble
        // service.
        assertEquals(BrushWidgetService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        // 1500 ms of looper time lets posted work run before the delete click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Clicking this view opens the delete confirmation, whose positive button is pressed next.
        edit.findViewById(2131362238).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shot.exists());
        assertTrue(edit.isFinishing());
        // Deleting the image also stops the overlay service.
        assertEquals(PaintViewService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
