/*
 * Captures the screen into image frames. On start it runs in the foreground, turns the projection
 * result from its start intent into a MediaProjection, and mirrors the default display into a
 * virtual display that draws into a one-image ImageReader. onCreate must run first, because it
 * builds the main-thread handler that the projection callback, the virtual display and the image
 * listener all use, and it prepares the screenshot folder. Frames go to ScreenshotImageListener
 * and rotation changes go to ScreenRotationListener; both are given the service itself, whose
 * public fields hold the capture size, density, orientation and folder. onDestroy stops the
 * projection and closes the reader only if they were created.
 */
package com.jalterio.services

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.PixelFormat
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.ImageReader
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import android.view.Display
import android.view.WindowManager
import androidx.core.app.NotificationCompat
import app.capture.ScreenRotationListener
import app.capture.ScreenshotImageListener
import compat.NotificationHelper
import app.recorder.ProjectionStopCallback
import worker.BackgroundTask
import java.io.File

class ScreenshotService : Service() {
    /**
     * Created in startMediaProjection only after the virtual display is set up; reading it earlier
     * throws because it is lateinit.
     */
    lateinit var mOrientationChangeCallback: ScreenRotationListener
    /**
     * Stays null until startMediaProjection assigns this service to it.
     */
    @JvmField var serviceContext: Context? = null
    @JvmField var isCapturing = false

    @JvmField var orientation = 0
    lateinit var mMediaProjection: MediaProjection
    /**
     * Assigned only in onCreate, and only when the Pictures directory is available. The path ends
     * with a slash, so a file name can be appended directly.
     */
    lateinit var storeDir: String
    /**
     * Built with maxImages 1, so each acquired frame must be closed before the next one can be
     * acquired.
     */
    lateinit var imageReader: ImageReader
    /**
     * Main-looper handler. The projection stop callback, virtual display events and image
     * callbacks all run on the main thread through it.
     */
    lateinit var handler: Handler
    @JvmField var display: Display? = null
    lateinit var mVirtualDisplay: VirtualDisplay
    /**
     * Read from the system resources in startMediaProjection before setupVirtualDisplay passes it
     * to the virtual display.
     */
    var densityDpi = 0
    /**
     * Width and height come from the system display metrics in setupVirtualDisplay and size both
     * the reader and the virtual display.
     */
    @JvmField var width = 0
    @JvmField var height = 0
    @JvmField var imageCount = 0

    @JvmField val logTag = "ScreenshotService"
    /**
     * Keys of the extras read from the start intent in onStartCommand.
     */
    private val resultCodeKey = "RESULT_CODE"
    private val dataKey = "DATA"
    private val displayName = "screencap"

    override fun onCreate() {
        super.onCreate()
        try {
            handler = Handler(Looper.getMainLooper())
            // This call returns a File, and the null branch below handles a missing public
            // Pictures directory.
            val storeDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            if (null != storeDirectory) {
                storeDir = storeDirectory.absolutePath + "/ScreenRecordingScreenshots/"
                val storeDirectoryFile = File(storeDir)
                if (!storeDirectoryFile.exists()) {
                    // mkdirs also creates any missing parent folders and returns false when
                    // creation fails.
                    val success = storeDirectoryFile.mkdirs()
                    if (!success) {
                        Log.e(logTag, "failed to create file storage directory.")
                        // stopSelf does not return early: the rest of onCreate still runs, and
                        // storeDir keeps pointing at a folder that was not created.
                        stopSelf()
                    }
                }
            } else {
                Log.e(logTag, "failed to create file storage directory, getExternalFilesDir is null.")
                stopSelf()
            }
            val serviceHandler = BackgroundTask()
            serviceHandler.start()
        }catch (e: RuntimeException){
            e.printStackTrace()
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }
    @SuppressLint("ForegroundServiceType")
    @TargetApi(Build.VERSION_CODES.O)
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        val notification: Notification
        // On Android O and later a channel must be registered before the notification is posted.
        // ensureInitialized is called before the channel and builder are requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.ensureInitialized()
            val notificationChannel = NotificationHelper.createChannel()
            val manager = getSystemService(NotificationManager::class.java)
            manager.createNotificationChannel(notificationChannel)
            val builder = NotificationHelper.builder(this)
            builder.setContentTitle("Media Projection")
            builder.setContentText("Service is running")
            notification = builder.build()
        } else {
            // Before O, notifications have no channel, so the plain compat builder is used.
            val builder= NotificationCompat.Builder(this)
            builder.setContentTitle("Media Projection")
            builder.setContentText("Service is running")
            notification = builder.build()
        }
        // The service enters the foreground with id 2 before the projection is requested, which
        // recent Android versions require for media projection.
        startForeground(2, notification)

        try {
            // A missing RESULT_CODE becomes 0. A missing DATA extra makes data!! throw; that is
            // caught inside startMediaProjection, which then stops the service.
            startMediaProjection(intent.getIntExtra(resultCodeKey, 0), intent.getParcelableExtra(dataKey))

        }catch (e: RuntimeException){
            val error = "onStartCommand: " + e.message
            Log.e(logTag, error)
            e.printStackTrace()

        }
        // If the process is killed, the service is not recreated; a new start intent with fresh
        // projection data is needed.
        return START_NOT_STICKY
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    fun startMediaProjection(resultCode: Int, data: Intent?) {
        try {
            serviceContext = this

            val mediaProjectionManager: MediaProjectionManager =
                getSystemService(MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
            // getMediaProjection returns null when the result code is not RESULT_OK. Assigning
            // null to this non-null property throws, the catch below handles it, and the service
            // stops.
            mMediaProjection = mediaProjectionManager.getMediaProjection(resultCode, data!!)
            // The stop callback is delivered through handler, so it runs on the main thread.
            mMediaProjection.registerCallback(ProjectionStopCallback(this, 1), handler)
            densityDpi = Resources.getSystem().displayMetrics.densityDpi
            val windowManager =getSystemService(WINDOW_SERVICE) as WindowManager
            display = windowManager.defaultDisplay
            setupVirtualDisplay()
            mOrientationChangeCallback = ScreenRotationListener(this,this)

            // The orientation listener is enabled only when it reports that it can detect
            // orientation.
            if (mOrientationChangeCallback.canDetectOrientation()) {
                mOrientationChangeCallback.enable()
            }
        }catch (e: RuntimeException){
            val error= "Exception: " + e.message
            Log.e(logTag,error)
            e.printStackTrace()
            stopSelf()
        }
    }

    override fun onDestroy() {
        // Stopping the projection has its callback release the virtual display and disable the
        // orientation listener; the reader is closed with it.
        if (::mMediaProjection.isInitialized) mMediaProjection.stop()
        // The reader exists only if setupVirtualDisplay ran. The check keeps a start that failed
        // earlier from throwing here.
        if (::imageReader.isInitialized) imageReader.close()
        super.onDestroy()
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    fun setupVirtualDisplay() {
        try {
            width = Resources.getSystem().displayMetrics.widthPixels
            height = Resources.getSystem().displayMetrics.heightPixels
            imageReader =ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 1)
            mVirtualDisplay = mMediaProjection.createVirtualDisplay(
                displayName,
                width,
                height,
                densityDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                imageReader.surface, null, handler
            )
            // The listener is attached after the virtual display exists and runs on handler, so
            // frame callbacks arrive on the main thread.
            imageReader.setOnImageAvailableListener(ScreenshotImageListener(this), handler)
        }catch (e: RuntimeException){
            e.printStackTrace()
        }
    }
}
