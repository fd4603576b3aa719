/*
 * Shows a camera preview in a small overlay window anchored to the bottom-start corner, with a
 * close view that tears it down. The TextureView is wired to CameraPreviewListener and the device
 * state to CameraDeviceCallback, both given this service. The public fields hold the camera id,
 * device, session, request builder and preview size that they share. closeCamera closes the
 * device, removes the window and stops the service.
 */
package com.jalterio.services

import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import android.os.Build
import android.os.IBinder
import android.util.Log
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.WindowManager

import androidx.constraintlayout.widget.ConstraintLayout

import com.jalterio.R

import app.capture.CameraDeviceCallback
import app.capture.CameraPreviewListener

open class CameraService : Service() {
    private lateinit var windowManager: WindowManager
    private lateinit var params: WindowManager.LayoutParams
    private lateinit var cameraServiceView: View
    lateinit var cameraPreview: TextureView
    private lateinit var closeView: ConstraintLayout
    @JvmField var cameraId: String? = null
    @JvmField var cameraDevice: CameraDevice? = null
    @JvmField var captureSession: CameraCaptureSession? = null
    @JvmField var captureRequestBuilder: CaptureRequest.Builder? = null
    @JvmField var previewSize: Size? = null
    @JvmField val logTag = CameraService::class.java.simpleName
    private val surfaceTextureListener: TextureView.SurfaceTextureListener =
        CameraPreviewListener(this)
    /**
     * Built at construction with this service, before onCreate runs.
     */
    val cameraStateCallback: CameraDevice.StateCallback = CameraDeviceCallback(this)

    override fun onCreate() {
        super.onCreate()
        try {
            cameraServiceView = LayoutInflater.from(this).inflate(R.layout.service_camera_view, null)
            // TYPE_PHONE below Android O and TYPE_APPLICATION_OVERLAY from O on; either way the
            // window wraps its content and takes no key focus.
            params = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
                )
            } else {
                WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
                )
            }
            params.gravity = Gravity.BOTTOM or Gravity.START
            windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
            windowManager.addView(cameraServiceView, params)
            cameraPreview = cameraServiceView.findViewById(R.id.cameraPreview)
            closeView = cameraServiceView.findViewById(R.id.closeView)
            // Set right after the window is added, before its first draw, which is when a
            // TextureView's surface becomes available.
            cameraPreview.surfaceTextureListener = surfaceTextureListener
            closeView.setOnClickListener { closeCamera() }
        } catch (e: Throwable) {
            Log.e(logTag, "Exception: " + e.message)
            e.printStackTrace()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    open fun closeCamera() {
        try {
            // Clearing the reference after close makes a later call skip this step. If removeView
            // throws, stopSelf is not reached.
            if (cameraDevice != null) {
                cameraDevice!!.close()
                cameraDevice = null
            }
            windowManager.removeView(cameraServiceView)
            stopSelf()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
