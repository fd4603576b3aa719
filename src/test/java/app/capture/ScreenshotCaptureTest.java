/*
 * Robolectric tests, with native graphics and ShadowScreenFrames supplying screen frames, of the
 * screenshot path. ScreenshotActivity asks for capture consent and, a little later, starts
 * ScreenshotService with the answer. Destroying the service stops its media projection.
 * ScreenshotImageListener turns one frame into a PNG and stores the bitmap in RecordingState. It
 * then opens the dialog activity, stops the service and posts the projection stop to the main
 * looper. Later frames after the first are ignored.
 */
package app.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.media.ImageReader;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjection;
import android.os.Environment;
import android.os.Looper;

import com.jalterio.services.ScreenshotService;
import com.jalterio.ui.CustomServicesDialogActivity;
import com.jalterio.ui.ScreenshotActivity;

import device.ShadowScreenFrames;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import state.RecordingState;

/** J14: a screenshot from the capture consent to the PNG in Pictures/ScreenRecordingScreenshots. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowScreenFrames.class)
public class ScreenshotCaptureTest {
    /**
     * Its shadow queues the services and activities that were started, and each getNext call takes
     * one entry from that queue.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void consentStartsTheScreenshotServiceWithTheAnswer() {
        ActivityController<ScreenshotActivity> controller = Robolectric.buildActivity(ScreenshotActivity.class).setup();
        ShadowActivity activity = shadowOf(controller.get());
        // The consent request is the first activity started for a result.
        ShadowActivity.IntentForResult ask = activity.getNextStartedActivityForResult();
        assertEquals(100, ask.requestCode);

        Intent answer = new Intent("consent");
        activity.receiveResult(ask.intent, Activity.RESULT_OK, answer);
        assertTrue(controller.get().isFinishing());
        // The service start is posted rather than run inline, so nothing is queued until the
        // looper has idled. ScreenshotServiceStarter then puts the answer under RESULT_CODE and
        // DATA.
        assertNull(shadowOf(app).getNextStartedService());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(ScreenshotService.class.getName(), service.getComponent().getClassName());
        assertEquals(Activity.RESULT_OK, service.getIntExtra("RESULT_CODE", 0));
        // The consent intent reaches the service unchanged, recognised here by its action.
        assertEquals("consent", ((Intent) service.getParcelableExtra("DATA")).getAction());

        // Cancelling the consent closes the screen without starting anything.
        ActivityController<ScreenshotActivity> cancelled = Robolectric.buildActivity(ScreenshotActivity.class).setup();
        ShadowActivity.IntentForResult ask2 = shadowOf(cancelled.get()).getNextStartedActivityForResult();
        // A cancelled consent comes back with no data. The screen still finishes, and after a full
        // second no new service is in the queue.
        shadowOf(cancelled.get()).receiveResult(ask2.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(cancelled.get().isFinishing());
        assertNull(shadowOf(app).getNextStartedService());
    }

    /**
     * Builds a real MediaProjection over a dynamic proxy of IMediaProjection. Each call is
     * recorded by method name and answered by return type: false for boolean, 0 for int, null
     * otherwise. The projection can then be made and stopped with no system service behind it.
     */
    private MediaProjection projection(ScreenshotService service, List<String> calls) {
        IMediaProjection impl = (IMediaProjection) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IMediaProjection.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return method.getReturnType() == boolean.class ? Boolean.FALSE
                            : method.getReturnType() == int.class ? 0 : null;
                });
        return new MediaProjection(service, impl);
    }

    @Test
    public void destroyingTheServiceStopsItsProjection() {
        ServiceController<ScreenshotService> controller = Robolectric.buildService(ScreenshotService.class).create();
        List<String> projectionCalls = new ArrayList<>();
        // Set after create, so the destroy step is what must stop it.
        controller.get().mMediaProjection = projection(controller.get(), projectionCalls);
        controller.destroy();
        assertTrue(projectionCalls.contains("stop"));
    }

    @Test
    public void frameIsSavedAsPngWithRowPaddingThenDialogAndTeardown() throws Exception {
        ScreenshotService service = Robolectric.buildService(ScreenshotService.class).create().get();
        List<String> projectionCalls = new ArrayList<>();
        service.mMediaProjection = projection(service, projectionCalls);
        // Fills by hand the service fields the listener uses: its context, a 10x6 size and an
        // ImageReader of the same size and format.
        service.serviceContext = service;
        service.width = 10;
        service.height = 6;
        ImageReader reader = ImageReader.newInstance(10, 6, PixelFormat.RGBA_8888, 1);
        service.imageReader = reader;
        Bitmap screen = Bitmap.createBitmap(10, 6, Bitmap.Config.ARGB_8888);
        screen.eraseColor(Color.BLUE);
        // Rows of 48 bytes for 10 pixels of 4 bytes: 8 bytes of padding, i.e. 2 more columns.
        ShadowScreenFrames.show(screen, 48);

        // Only the first frame is written as a PNG.
        new ScreenshotImageListener(service).onImageAvailable(reader);

        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ScreenRecordingScreenshots");
        File[] pngs = dir.listFiles();
        assertEquals(1, pngs.length);
        // The name is the capture time, as year-month-day_hour-minute-second.png.
        assertTrue(pngs[0].getName().matches("\\d{4}-\\d\\d-\\d\\d_\\d\\d-\\d\\d-\\d\\d\\.png"));
        byte[] png = java.nio.file.Files.readAllBytes(pngs[0].toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(png, 0, png.length);
        // The frame's rows are 48 bytes, or 12 pixels of 4 bytes. The saved image is cropped back
        // to 10 columns, so its last real pixel, (9, 5), keeps the frame's blue.
        assertEquals(10, saved.getWidth());
        assertEquals(6, saved.getHeight());
        assertEquals(Color.BLUE, saved.getPixel(9, 5));
        // The shared screenShot is the cropped bitmap too, and imageCount records the single saved
        // frame.
        assertEquals(10, RecordingState.screenShot.getWidth());
        assertEquals(1, service.imageCount);

        // After saving, the listener opens the dialog activity with isDialogShow set and stops the
        // service.
        Intent dialog = shadowOf(app).getNextStartedActivity();
        assertEquals(CustomServicesDialogActivity.class.getName(), dialog.getComponent().getClassName());
        assertTrue(dialog.getBooleanExtra("isDialogShow", false));
        assertTrue(shadowOf(service).isStoppedBySelf());
        // The projection stop is posted, so it only shows up once the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(projectionCalls.contains("stop"));

        // A later frame is not saved again; no frame ready does nothing.
        ShadowScreenFrames.show(screen, 40);
        new ScreenshotImageListener(service).onImageAvailable(reader);
        new ScreenshotImageListener(service).onImageAvailable(reader);
        // Still one file and imageCount still 1: later frames are not saved.
        assertEquals(1, dir.listFiles().length);
        assertEquals(1, service.imageCount);
        // No second dialog is opened either.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
