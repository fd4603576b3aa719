/*
 * Runs one screen recording started from the floating widget, through an invisible Activity. On
 * creation it checks that no save screen is showing and asks for RECORD_AUDIO if it is missing. It
 * then asks the system for screen-capture consent and, when the shake preference allows, starts
 * ShakeService. A granted consent reaches onActivityResult, which builds a ScreenRecorder, applies
 * the stored preferences and output directory, starts projection and finishes the activity. The
 * recording callbacks then update the shared RecordingState flags, the widget service,
 * HomeForegroundService and ShakeService.
 */
package com.jalterio.ui

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.MediaScannerConnection
import android.media.projection.MediaProjectionManager
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.galdavan.ScreenRecordService
import com.jalterio.services.HomeForegroundService
import com.jalterio.services.RecordingWidgetService
import com.jalterio.shakesensor.ShakeService
import app.tabs.RecordingFragment
import helpers.PreferenceHelper
import app.recorder.RecordingCallback
import app.recorder.ScreenRecorder
import state.RecordingState
import java.io.File
import java.sql.Date
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Implements RecordingCallback, and startRecording passes this object to ScreenRecorder's
 * constructor and to startProjection. The three callback overrides below run on this object even
 * after finish() has been called.
 */
class TransparentWidgetActivity : Activity(), RecordingCallback {
    /**
     * Assigned only in startRecording. applyRecordingPreferences and setOutputPath read it, so
     * calling them earlier throws UninitializedPropertyAccessException, which their own catch
     * blocks print.
     */
    lateinit var recorder: ScreenRecorder
    /**
     * mData and resultCode are copied from a successful consent result in onActivityResult before
     * startRecording hands them to startProjection.
     */
    lateinit var mData: Intent
    var resultCode = 0
    /**
     * screenCaptureRequestCode is matched in onActivityResult. The three permission codes each
     * have their own branch in onRequestPermissionsResult.
     */
    val screenCaptureRequestCode = 777
    val audioPermissionRequestCode = 22
    val permissionRequestCode = 23
    val multiPermissionRequestCode = 8888
    val logTag = "TransparentWidget"

    companion object {
        /**
         * Set in startScreenCapture and never cleared in this class.
         */
        var instance: TransparentWidgetActivity? = null  // Store the instance



        /**
         * Walks ActivityManager.getRunningServices with no count limit and compares each class
         * name with ShakeService's. It returns true at the first match and false for an empty
         * list.
         */
        fun isShakeServiceRunning(context: TransparentWidgetActivity): Boolean {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val services = activityManager.getRunningServices(Int.MAX_VALUE)
            for (serviceInfo in services) {
                if (serviceInfo.service.className == ShakeService::class.java.name) {
                    return true
                }

            }
            return false
        }

    }

    /**
     * Maps stored preference strings to recorder setters. When a key is absent, the fallback is
     * audio from MIC, 426x240, and 12,000,000 bps at 60 fps. When a stored string matches no case,
     * that setting is left as ScreenRecorder already has it.
     */
    fun applyRecordingPreferences() {
        try {
            val sharedPreferences = PreferenceHelper.getDefaultSharedPreferences(this)

            // Audio recording defaults to on when the key was never saved.
            val isAudioEnabled = sharedPreferences.getBoolean("key_record_audio", true)

            recorder.setRecordAudio(isAudioEnabled)

            if (isAudioEnabled) {
                // The elvis branch runs only when the key is absent. Any stored value still makes
                // let return non-null, so for example "VOICE" sets no source at all rather than
                // MIC.
                sharedPreferences.getString("key_audio_source", null)?.let { audioSource ->
                    when (audioSource) {
                        "DEFAULT" -> recorder.setAudioSource("DEFAULT")
                        "MIC" -> recorder.setAudioSource("MIC")
                        "CAMCODER" -> recorder.setAudioSource("CAMCODER")
                    }
                }?: run { recorder.setAudioSource("MIC") }
            }

            // The video source is always DEFAULT and has no preference behind it.
            recorder.setVideoSource("DEFAULT")

            // For example, "1280x720" calls setWidth(1280) and setHeight(720). An unlisted string
            // such as "2560x1440" calls neither.
            sharedPreferences.getString("key_resolution", null)?.let { resolution ->
                when (resolution) {
                    "640x360" -> {
                        recorder.setWidth(640)
                        recorder.setHeight(360)
                    }

                    "1280x720" -> {
                        recorder.setWidth(1280)
                        recorder.setHeight(720)
                    }

                    "854x480" -> {
                        recorder.setWidth(854)
                        recorder.setHeight(480)
                    }

                    "426x240" -> {
                        recorder.setWidth(426)
                        recorder.setHeight(240)
                    }

                    "1920x1080" -> {
                        recorder.setWidth(1920)
                        recorder.setHeight(1080)


                    }

                }
            } ?: run {
                recorder.setWidth(426)
                recorder.setHeight(240)
            }

            // For example, "Standard Quality" gives 5,000,000 bps at 30 fps. A missing key gives
            // the same values as "Auto".
            sharedPreferences.getString("key_quality", null)?.let { quality ->
                when (quality) {
                    "High Quality" -> {
                        recorder.setBitRate(7500000)
                        recorder.setFrameRate(48)
                    }

                    "Standard Quality" -> {
                        recorder.setBitRate(5000000)
                        recorder.setFrameRate(30)
                    }

                    "Low Quality" -> {
                        recorder.setBitRate(5000000)
                        recorder.setFrameRate(25)
                    }

                    "Excellent Quality" -> {
                        recorder.setBitRate(8000000)
                        recorder.setFrameRate(50)
                    }

                    "5" -> {
                        recorder.setBitRate(4000000)
                        recorder.setFrameRate(24)
                    }

                    "Auto" -> {
                        recorder.setBitRate(12000000)
                        recorder.setFrameRate(60)
                    }

                }
            } ?: run {
                recorder.setBitRate(12000000)
                recorder.setFrameRate(60)
            }
            // Set on every pass, after all the preference-driven settings.
            recorder.setOutputFormat("MPEG_4")




        } catch (e: Exception) {
            // Any exception stops the remaining settings from being applied. The recorder keeps
            // whatever was set before the failure.
            e.printStackTrace()
        }
    }

    /**
     * Publishes this activity through the companion instance, then launches the system consent
     * screen, whose answer comes back to onActivityResult under screenCaptureRequestCode.
     */
    fun startScreenCapture() {

        instance = this
        val mediaProjectionManager =
            applicationContext.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        val intent = mediaProjectionManager.createScreenCaptureIntent()
        val sharedPreferences = PreferenceHelper.getDefaultSharedPreferences(this)
        // Defaults to true, so shake-to-stop is on until the user turns it off.
        val stopOnShake = sharedPreferences.getBoolean("key_shake_to_stop_recording", true)
        val hideFloatingWindow =
            sharedPreferences.getBoolean("key_hide_floating_button", false)
        val sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Null on a device with no accelerometer; the consent prompt is asked for all the same.
        val accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        startActivityForResult(intent, screenCaptureRequestCode)
        // ShakeService starts alongside the prompt, before consent is known. The refusal branch in
        // onActivityResult stops it again.
        if (stopOnShake) {
            startService(Intent(this, ShakeService::class.java))
        }
    }

    /**
     * Called when a recording ends. It marks saving, has the media scanner index the file, and
     * clears isRecording. It then shows the save dialog, broadcasts updateUi and restores the
     * floating button. Last, it resets the widget, restarts HomeForegroundService and stops
     * ShakeService. Each stage has its own try block, so a failure in one does not skip the later
     * stages.
     */
    override fun onRecordingComplete() {
        Log.d("fngjksdf", "onRecordingComplete: 4444444444444444444444444444444444444444")
        try {
            // isSaving is set before the scan starts and is not cleared in this class.
            RecordingState.isSaving=true
            try {
                // Indexes ScreenRecordService.filePath so the file appears in the gallery. The
                // completion listener ignores the path and Uri it receives.
                MediaScannerConnection.scanFile(
                    this,
                    arrayOf<String>(ScreenRecordService.filePath),
                    null,
                    MediaScannerConnection.OnScanCompletedListener { _, _ -> }
                )
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            RecordingState.isRecording = false
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
            try {
                val hideRecordResult = PreferenceHelper.getDefaultSharedPreferences(this)
                    .getBoolean("key_hide_record_result", false)
                // The dialog is opened unless key_hide_record_result is true. It receives
                // isSaveDialogShow=true and the file name kept in ScreenRecordService.
                if (hideRecordResult == false) {
                    val intent = Intent(this, CustomServicesDialogActivity::class.java)
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("isSaveDialogShow", true)
                    intent.putExtra("fileName", ScreenRecordService.fileName)
                    this.startActivity(intent)
                }
                // An implicit broadcast with action updateUi and no extras.
                sendBroadcast(Intent().setAction("updateUi"))

                // The floating button was stopped in onRecordingStarted when this preference is
                // set, so it is brought back here and the settings switch is synced.
                if (PreferenceHelper.getDefaultSharedPreferences(this)
                        .getBoolean("key_hide_floating_button", false)
                ){
                    this.startService(Intent(this, RecordingWidgetService::class.java))
                    RecordingFragment.serviceSwitch.setChecked(true)
                }
                // finish() only schedules teardown, so the try blocks below still run on this
                // object.
                finish()

            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }


        try {
            Log.e(this.logTag, "TransparentWidgetOnComplete")
            // The !! throws when the widget service has no instance. The catch prints that, and
            // the later blocks still run.
            RecordingWidgetService.instance!!.resetWidgetState()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

        try {
           // Restarts HomeForegroundService, which startRecording stopped before the recording
           // began.
           startService(Intent(this, HomeForegroundService::class.java))

        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            if (TransparentWidgetActivity.isShakeServiceRunning(this)) {
                stopService(Intent(this, ShakeService::class.java))
            }

        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * On failure, shows a toast and logs the message. A null message logs as the text "null". It
     * then clears isRecording, resets the widget, finishes, and stops ShakeService if it is
     * running.
     */
    override fun onRecordingError(message: String?) {

        try {
            Toast.makeText(this, "Error on Recording!", Toast.LENGTH_SHORT).show()
            Log.e(logTag, message.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            Log.e(logTag, "TransparentWidgetOnError")
            RecordingState.isRecording=false
            // This is the same call as in onRecordingComplete. If it throws, finish() in this
            // block is not reached.
            RecordingWidgetService.instance!!.resetWidgetState()
            finish()
        } catch (exception: Exception) {

            exception.printStackTrace()
        }

        try {
            if (TransparentWidgetActivity.isShakeServiceRunning(this)) {
                stopService(Intent(this, ShakeService::class.java))
            }

        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * When key_hide_floating_button is true, the widget service is stopped and the shared
     * RecordingFragment switch is unchecked. onRecordingComplete later reverses both. Otherwise
     * the widget is told to resume.
     */
    override fun onRecordingStarted() {
        Log.d("rttrerrwer", "onCreate:==============    onRecordingStart(Transparentwidget) ")
        try {
            if(PreferenceHelper.getDefaultSharedPreferences(this)
                    .getBoolean("key_hide_floating_button",false)

            )

            {
                stopService(Intent(this, RecordingWidgetService::class.java))
                RecordingFragment.serviceSwitch.isChecked= false
            }
            else{
                RecordingWidgetService.instance!!.resumeRecording()
            }
                // This is skipped if the widget call above throws. startRecording has already set
                // the flag to true by then.
                RecordingState.isRecording = true
                Log.e(this.logTag, "TransparentWidgetOnStart")

        } catch (e: Exception) {
            Log.e(logTag, "onRecordingStart: " + e.message)
            e.printStackTrace()
        }
    }

    /**
     * The "HH" in the pattern is the 24-hour clock, so 14:05:09 formats as "..._14-05-09" and
     * does not meet 02:05:09. The recorder is given only the directory Movies/ScreenRecorder.
     */
    fun setOutputPath() {
        try {
            // java.sql.Date extends java.util.Date, so SimpleDateFormat formats its time-of-day
            // fields as well as the date.
            val timeStamp =
                SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.getDefault()).format(
                    Date(
                        System.currentTimeMillis()
                    )
                )
            val fileName = timeStamp.replace(" ", "")
            val mediaStorageDir: File = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
                "ScreenRecorder"
            )
            // Creates Movies/ScreenRecorder on first use. The result of mkdirs is not checked.
            if (!mediaStorageDir.exists()) {
                mediaStorageDir.mkdirs()
            }
            // The string built here names the same directory as mediaStorageDir.
            recorder.setOutputPath(
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_MOVIES
                ).toString() + "/ScreenRecorder"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The order matters. The recorder must exist before applyRecordingPreferences and
     * setOutputPath touch it, and both must run before startProjection so the settings take
     * effect. The activity finishes once projection is started.
     */
    fun startRecording() {
        try {
            stopService(Intent(this, HomeForegroundService::class.java))

            // A new ScreenRecorder is built on every call, replacing any earlier one held in this
            // field.
            recorder = ScreenRecorder(this, this)
            recorder.setSaveToGallery(true)
            recorder.setShowNotification(true)
            applyRecordingPreferences()
            setOutputPath()

            recorder.startProjection(mData, resultCode, this)
            RecordingState.isRecording = true
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only screenCaptureRequestCode is handled. Other request codes fall through with nothing
     * done.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        try {
            if (requestCode == screenCaptureRequestCode) {
                if (resultCode == RESULT_OK) {
                    // A null data with RESULT_OK throws here, and the outer catch prints it before
                    // startRecording is reached.
                    mData = data!!
                    this.resultCode = resultCode
                    // The start time is reset to 0 before each new recording.
                    RecordingState.recordStartTime = 0
                    startRecording()
                } else {
                    Log.e(this.logTag, "TransparentWidgetOnActivityResult")
                    // Consent was refused or cancelled, so the widget is returned to its idle
                    // state and the ShakeService started with the prompt is stopped.
                    RecordingWidgetService.instance?.resetWidgetState()
                    stopService(Intent(this, ShakeService::class.java))
                    finish()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A pending save screen blocks a new recording: the user gets a toast and the activity closes.
     * Otherwise RECORD_AUDIO is requested if missing. The audio branch of
     * onRequestPermissionsResult then continues to startScreenCapture whether or not it is
     * granted.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        try {
            if (RecordingState.isSaveScreenShown == false) {

                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.RECORD_AUDIO
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf<String>(Manifest.permission.RECORD_AUDIO),
                        audioPermissionRequestCode
                    )
                } else {
                    startScreenCapture()
                }
            } else {
                Toast.makeText(
                    applicationContext,
                    "First cross the Recording Saved screen!",
                    Toast.LENGTH_SHORT
                ).show()
                finish()
            }
        } catch (e: Exception) {
            // Capture could not start, so the invisible activity does not stay on top.
            e.printStackTrace()
            finish()
        }
        // Both preference stores and their editors are obtained here, but nothing is written in
        // this method.
        val sharedPreferences =
            this.getSharedPreferences("ScreenRecordingPreference", Context.MODE_PRIVATE)
        val sp = PreferenceHelper.getDefaultSharedPreferences(this)
        val editor = sharedPreferences.edit()
        val defaultEditor = sp.edit()


    }


    /**
     * Dispatches on the three request codes. An empty grantResults, as when the request is
     * interrupted, matches no branch and leaves the activity open. Exceptions are caught and
     * dropped without logging.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        try {
            // A denial here resets the widget and closes the activity instead of recording.
            if (requestCode == permissionRequestCode) {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startScreenCapture()
                } else if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    Toast.makeText(
                        this,
                        "Sorry, you can't use this without granting permission!",
                        Toast.LENGTH_LONG
                    ).show()
                    try {
                        Log.e(logTag, "TransparentWidgetOnRequestPermissionResult")
                        RecordingState.isRecording = false
                        RecordingWidgetService.instance?.resetWidgetState()
                        finish()
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                }
            } else if (requestCode == audioPermissionRequestCode) {
                // Audio is optional. A denial only shows a toast and clears isRecording, and
                // recording still continues through startScreenCapture without audio permission.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startScreenCapture()
                } else if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    RecordingState.isRecording = false
                    Toast.makeText(
                        this,
                        "Sorry, you can't record audio during recording!",
                        Toast.LENGTH_LONG
                    ).show()
                    startScreenCapture()
                }
            } else if (requestCode == multiPermissionRequestCode) {
                // Needs at least two results. Both must be granted to record, and a denial of
                // either one resets the widget and closes the activity. With fewer than two
                // results, neither branch runs.
                if (grantResults.size >= 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    startScreenCapture()
                } else if (grantResults.size >= 2 && (grantResults[0] == PackageManager.PERMISSION_DENIED || grantResults[1] == PackageManager.PERMISSION_DENIED)) {
                    Toast.makeText(
                        this,
                        "Sorry, you can't use this without granting permission!",
                        Toast.LENGTH_LONG
                    ).show()
                    try {
                        Log.e("screen Recording", "TransparentWidgetOnRequestPermissionResult")
                        RecordingState.isRecording = false
                        RecordingWidgetService.instance?.resetWidgetState()
                        finish()
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
        }
    }


}
