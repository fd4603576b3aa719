/*
 * Runs the camera preview start-up once the device is ready. onOpened stores the device in the
 * shared CameraService, sizes the preview texture, builds a preview request and starts a capture
 * session; its CameraSessionCallback later issues the repeating request. onDisconnected and
 * onError close the camera and leave the service's device field null, so other code sees null once
 * the camera is gone. All state lives in CameraService fields, which these callbacks read and
 * write directly.
 */
package app.capture;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;

import com.jalterio.services.CameraService;

import java.util.Collections;
import kotlin.jvm.internal.Intrinsics;

public final class CameraDeviceCallback extends CameraDevice.StateCallback {
    public final CameraService cameraService;

    public CameraDeviceCallback(CameraService cameraService) {
        this.cameraService = cameraService;
    }

    @Override
    public void onOpened(CameraDevice camera) {
        Intrinsics.checkNotNullParameter(camera, "camera");
        // The device is stored first because the later steps and CameraSessionCallback read it
        // from the service, not from the argument.
        this.cameraService.cameraDevice = camera;
        try {
            TextureView textureView = this.cameraService.cameraPreview;
            if (textureView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cameraPreview");
                throw null;
            }
            SurfaceTexture surfaceTexture = textureView.getSurfaceTexture();
            Intrinsics.checkNotNull(surfaceTexture);
            Size size = this.cameraService.previewSize;
            if (size == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imageDimension");
                throw null;
            }
            // The buffer size is set before the Surface is created from the texture, so the camera
            // output matches previewSize.
            surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
            Surface surface = new Surface(surfaceTexture);
            CameraService cameraService = this.cameraService;
            CameraDevice cameraDevice = cameraService.cameraDevice;
            Intrinsics.checkNotNull(cameraDevice);
            CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            Intrinsics.checkNotNullExpressionValue(builder, "createCaptureRequest(...)");
            // The builder is kept on the service because CameraSessionCallback.onConfigured reads
            // it, so it must be stored before the session is created.
            cameraService.captureRequestBuilder = builder;
            builder.addTarget(surface);
            CameraDevice openedDevice = this.cameraService.cameraDevice;
            Intrinsics.checkNotNull(openedDevice);
            // A null handler makes the session callbacks run on the calling thread's looper.
            openedDevice.createCaptureSession(Collections.singletonList(surface), new CameraSessionCallback(this.cameraService), null);
        } catch (CameraAccessException e) {
            // Without a session there is no preview, so the camera and its overlay are closed.
            this.cameraService.closeCamera();
            e.printStackTrace();
        }
    }

    @Override
    public void onDisconnected(CameraDevice camera) {
        Intrinsics.checkNotNullParameter(camera, "camera");
        try {
            CameraDevice cameraDevice = this.cameraService.cameraDevice;
            // The service's stored device is closed, not the argument. If the stored device is
            // already null, the check throws and the catch only logs it.
            Intrinsics.checkNotNull(cameraDevice);
            cameraDevice.close();
            this.cameraService.cameraDevice = null;
        } catch (Exception e) {
            Log.e(this.cameraService.logTag, "Exception: " + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onError(CameraDevice camera, int error) {
        Intrinsics.checkNotNullParameter(camera, "camera");
        try {
            // The null check keeps a disconnect followed by an error from closing the same device
            // twice. An error before onOpened stored the device closes the camera argument.
            if (this.cameraService.cameraDevice != null) {
                CameraDevice cameraDevice = this.cameraService.cameraDevice;
                Intrinsics.checkNotNull(cameraDevice);
                cameraDevice.close();
                this.cameraService.cameraDevice = null;
            } else {
                camera.close();
            }
        } catch (Throwable th) {
            // Any failure while closing is only logged and printed, so it is not passed back to
            // the camera framework.
            Log.e(this.cameraService.logTag, "Exception:  " + th.getMessage());
            th.printStackTrace();
        }
    }
}
