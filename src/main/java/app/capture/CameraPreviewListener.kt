/*
 * Opens a camera once the TextureView's surface is ready, storing the chosen camera id and preview
 * size on the CameraService that owns this listener. The open result goes to the service's
 * cameraStateCallback. A missing permission or a camera access error calls the service's
 * closeCamera instead. Size changes and frame updates are ignored.
 */
package app.capture

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context.CAMERA_SERVICE
import android.content.pm.PackageManager
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.view.TextureView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.jalterio.services.CameraService

class CameraPreviewListener(private val service: CameraService) : TextureView.SurfaceTextureListener {
    @SuppressLint("MissingPermission")
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {

        val cameraManager = service.getSystemService(CAMERA_SERVICE) as CameraManager
        try {
            // Takes the second entry of cameraIdList, or the only one on a device with one camera.
            service.cameraId = cameraManager.cameraIdList.let { it[minOf(1, it.size - 1)] }
            val characteristics = cameraManager.getCameraCharacteristics(service.cameraId!!)
            val map = characteristics.get(
                CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP
            )!!
            // previewSize is the first size the stream configuration map lists for SurfaceTexture
            // output; the width and height passed to this callback are not used.
            service.previewSize = map.getOutputSizes(SurfaceTexture::class.java)[0]
            if (ContextCompat.checkSelfPermission(
                    service,
                    Manifest.permission.CAMERA
                ) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                try {
                    // With a null handler, camera2 delivers the state callbacks on the calling
                    // thread's looper.
                    cameraManager.openCamera(
                        service.cameraId!!,
                        service.cameraStateCallback,
                        null
                    )
                } catch (e: SecurityException) {
                    // A SecurityException at open time is handled like a denied permission below:
                    // the service closes and a short toast is shown, with a stack trace added
                    // here.
                    service.closeCamera()
                    Toast.makeText(service, "Camera Permission Required!", Toast.LENGTH_SHORT)
                        .show()
                    e.printStackTrace()
                }
            } else {
                service.closeCamera()
                Toast.makeText(service, "Camera Permission Required!", Toast.LENGTH_SHORT).show()
            }
        } catch (e: CameraAccessException) {
            // The overlay closes as when the permission is missing. cameraId may already be set on
            // the service when this fires.
            service.closeCamera()
            e.printStackTrace()
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}


    /**
     * Returning false means the view does not release the SurfaceTexture itself; its owner must
     * call release on it.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        return false
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
}
