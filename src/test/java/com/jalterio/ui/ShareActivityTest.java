/*
 * Tests that ShareActivity, given a file URI in its "videoUri" string extra, previews that file
 * and shares it. A video URI shows the video view and a .png file URI shows the image view with
 * the play button hidden; the MIME type of the share intent follows the same choice. Each share
 * button starts a chooser around an ACTION_SEND intent that carries the URI as its stream; three
 * of the buttons also set a target package. Home starts MainActivity and finishes, while back
 * finishes without starting anything.
 */
package com.jalterio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jalterio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J22: ShareActivity previews the file and hands it to WhatsApp, Facebook, Instagram or any app; home and back. */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    /**
     * The same string is passed in and then compared with the EXTRA_STREAM of each share intent,
     * so the activity must hand on the URI unchanged.
     */
    private static final String VIDEO = "content://com.videoeditor.videorecorder.screenrecorder.videocallrecorder.provider/external/Movies/ScreenRecorder/clip.mp4";

    private static ShareActivity open(String uri) {
        // The URI goes in as a plain string extra under "videoUri"; the activity parses it itself.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class).putExtra("videoUri", uri);
        return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void videoIsPreviewedAndSentToEachTargetThroughAChooser() {
        ShareActivity activity = open(VIDEO);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.preview_video_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.preview_image_view).getVisibility());

        // none of these apps is installed: the chooser is started all the same (and offers nothing)
        int[] buttons = {R.id.watsapp_layout, R.id.fb_layout, R.id.insta_layout, R.id.more_layout};
        // Paired with `buttons` by index; null for the last button means no package is set and any
        // app can answer.
        String[] packages = {"com.whatsapp", "com.facebook.katana", "com.instagram.android", null};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            // Intents are read from this activity's shadow, which records what the activity itself
            // started.
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The real share intent is nested inside the chooser as EXTRA_INTENT.
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("video/*", send.getType());
            assertEquals(Uri.parse(VIDEO), send.getParcelableExtra(Intent.EXTRA_STREAM));
            assertEquals(packages[i], send.getPackage());
        }
    }

    @Test
    public void imageIsPreviewedAsImageAndHomeAndBackLeave() {
        // A .png file URI takes the image branch.
        ShareActivity activity = open("file:///sdcard/Pictures/ScreenRecordingScreenshots/shot.png");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.preview_image_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.preview_video_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.playButton).getVisibility());
        activity.findViewById(R.id.more_layout).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        // The generic share button sets no package for images either.
        assertNull(send.getPackage());

        activity.findViewById(R.id.homeButton).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        ShareActivity other = open(VIDEO);
        other.findViewById(R.id.backButton).performClick();
        assertTrue(other.isFinishing());
        // Back starts nothing: the queue is empty right after the activity finishes.
        assertNull(shadowOf(other).getNextStartedActivity());
    }
}
