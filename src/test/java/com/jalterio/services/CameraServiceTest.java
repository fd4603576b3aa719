/*
 * Follows the face-cam overlay from start to close. RecordingPermissionsRequestActivity asks for
 * the CAMERA permission, or starts CameraService directly when it is already granted, and finishes
 * either way. The service adds a 160dp x 200dp window holding a TextureView. Only when that view's
 * surface texture becomes available does the service choose a camera, open it and start a preview
 * session. The tests deliver the surface by hand through the view's listener. setUp registers a
 * back camera "0" and a front camera "1", and the tests check which id and preview size the
 * service picks, with both cameras and with only the back one.
 */
package com.jalterio.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.util.Size;
import android.view.TextureView;
import android.view.View;

import com.jalterio.R;
import com.jalterio.ui.RecordingPermissionsRequestActivity;

import device.ShadowCameraDevice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

/** J18: the face-cam overlay, from the camera permission to the running preview and its close button. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCameraDevice.class)
public class CameraServiceTest {
    /**
     * Set in setUp; shadowApp gives access to the started-service queue that the permission
     * activity writes to.
     */
    private Application app;
    private ShadowApplication shadowApp;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowApp = shadowOf(app);
        // The phone's two cameras, back ("0") and front ("1"), each listing its preview sizes.
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        // Each camera's sizes are listed in the order given, so for camera "1" the size 640x480
        // comes before 320x240.
        shadowOf(cameras).addCamera("0", camera(new Size(1920, 1080)));
        shadowOf(cameras).addCamera("1", camera(new Size(640, 480), new Size(320, 240)));
    }

    /**
     * The service reads preview sizes from the stream configuration map, so that map is the only
     * characteristic set here.
     */
    private static CameraCharacteristics camera(Size... sizes) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        StreamConfigurationMapBuilder map = StreamConfigurationMapBuilder.newBuilder();
        for (Size size : sizes) {
            map.addOutputSize(size);
        }
        shadowOf(characteristics).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, map.build());
        return characteristics;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void grantedCameraShowsTheFaceCamPreview() {
        ActivityController<RecordingPermissionsRequestActivity> asking =
                Robolectric.buildActivity(RecordingPermissionsRequestActivity.class).setup();
        ShadowActivity.PermissionsRequest request = shadowOf(asking.get()).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        shadowApp.grantPermissions(Manifest.permission.CAMERA);
        // 0 is PackageManager.PERMISSION_GRANTED; the permission is also granted on the shadow so
        // that later checks by the service pass.
        asking.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        assertTrue(asking.get().isFinishing());
        Intent start = shadowApp.getNextStartedService();
        assertEquals(CameraService.class.getName(), start.getComponent().getClassName());

        // The service is run with the exact intent the activity started it with, so it sees what a
        // real start would pass.
        ServiceController<CameraService> controller = Robolectric.buildService(CameraService.class, start).create().startCommand(0, 1);
        CameraService service = controller.get();
        TextureView preview = service.cameraPreview;
        assertTrue(preview.isAttachedToWindow());
        // The face-cam window is 160dp x 200dp, not the whole screen.
        float dp = app.getResources().getDisplayMetrics().density;
        idle();
        // The window measures 160dp x 200dp converted with the screen density; at density 2 that
        // would be 320 x 400 px.
        assertEquals(Math.round(160 * dp), preview.getRootView().getWidth());
        assertEquals(Math.round(200 * dp), preview.getRootView().getHeight());
        // Robolectric never makes the texture available by itself, so the test sets one and calls
        // the listener as the framework would.
        SurfaceTexture texture = new SurfaceTexture(0);
        preview.setSurfaceTexture(texture);
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, 200, 200);
        idle();

        // The front camera (second id) and its first preview size.
        assertEquals("1", service.cameraId);
        assertEquals(new Size(640, 480), service.previewSize);
        assertNotNull("camera opened", service.cameraDevice);
        assertNotNull("preview session running", service.captureSession);

        // The close button lives in the overlay's root view, found through the preview's parent.
        View close = ((View) preview.getParent()).getRootView().findViewById(R.id.closeView);
        close.performClick();
        idle();
        // Closing releases the camera, removes the overlay window and makes the service stop
        // itself.
        assertNull(service.cameraDevice);
        assertFalse(preview.isAttachedToWindow());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void aPhoneWithOneCameraPreviewsFromIt() {
        // With the front camera removed the service must fall back to the back camera, id "0".
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).removeCamera("1");
        shadowApp.grantPermissions(Manifest.permission.CAMERA);
        // Started with no intent, since the service's camera setup does not depend on the
        // activity's intent.
        CameraService service = Robolectric.buildService(CameraService.class).create().startCommand(0, 1).get();
        SurfaceTexture texture = new SurfaceTexture(0);
        service.cameraPreview.setSurfaceTexture(texture);
        service.cameraPreview.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, 200, 200);
        idle();
        assertEquals("0", service.cameraId);
        assertNotNull("camera opened", service.cameraDevice);
    }

    @Test
    public void refusedCameraStartsNothing() {
        ActivityController<RecordingPermissionsRequestActivity> asking =
                Robolectric.buildActivity(RecordingPermissionsRequestActivity.class).setup();
        ShadowActivity.PermissionsRequest request = shadowOf(asking.get()).getLastRequestedPermission();
        // -1 is PackageManager.PERMISSION_DENIED: the activity finishes and no service is started.
        asking.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1});
        assertTrue(asking.get().isFinishing());
        assertNull(shadowApp.getNextStartedService());

        // Already granted: the service starts at once, without asking.
        shadowApp.grantPermissions(Manifest.permission.CAMERA);
        RecordingPermissionsRequestActivity again = Robolectric.buildActivity(RecordingPermissionsRequestActivity.class).setup().get();
        // With the permission already held, no request is made and the service is started
        // directly.
        assertNull(shadowOf(again).getLastRequestedPermission());
        assertEquals(CameraService.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}
