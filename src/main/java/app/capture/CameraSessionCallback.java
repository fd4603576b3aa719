/*
 * Finishes preview start-up once the capture session is ready. It stores the session on the shared
 * CameraService and turns the builder that CameraDeviceCallback prepared into a repeating request,
 * so frames keep flowing to the preview surface.
 */
package app.capture;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import com.jalterio.services.CameraService;
import kotlin.jvm.internal.Intrinsics;

public final class CameraSessionCallback extends CameraCaptureSession.StateCallback {
    public final CameraService cameraService;

    public CameraSessionCallback(CameraService cameraService) {
        this.cameraService = cameraService;
    }

    @Override
    public void onConfigured(CameraCaptureSession cameraCaptureSession) {
        Intrinsics.checkNotNullParameter(cameraCaptureSession, "cameraCaptureSession");
        // A null device means the camera was already closed (onDisconnected and onError clear it),
        // so the session is neither stored nor started.
        if (this.cameraService.cameraDevice == null) {
            return;
        }
        CameraService cameraService = this.cameraService;
        cameraService.captureSession = cameraCaptureSession;
        try {
            CaptureRequest.Builder captureRequestBuilder = cameraService.captureRequestBuilder;
            if (captureRequestBuilder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("captureRequestBuilder");
                throw null;
            }
            // CONTROL_MODE_AUTO hands exposure, focus and white balance to their individual auto
            // routines as set in the request.
            captureRequestBuilder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
            try {
                CameraCaptureSession session = cameraService.captureSession;
                if (session == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraCaptureSessions");
                    throw null;
                }
                CaptureRequest.Builder requestBuilder = cameraService.captureRequestBuilder;
                if (requestBuilder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("captureRequestBuilder");
                    throw null;
                }
                // Without a capture callback, no per-frame results are delivered. A null builder
                // or session throws UninitializedPropertyAccessException, and the outer catch
                // only logs it.
                session.setRepeatingRequest(requestBuilder.build(), null, null);
            } catch (CameraAccessException e) {
                // A CameraAccessException here is only printed, so the preview simply does not
                // start.
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {
        // Nothing else happens on failure: no session is stored, no request is made and the
        // service is not told.
        Intrinsics.checkNotNullParameter(cameraCaptureSession, "cameraCaptureSession");
    }
}
