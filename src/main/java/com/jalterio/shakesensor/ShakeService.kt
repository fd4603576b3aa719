/*
 * Watches the accelerometer and, when the shake-to-stop preference is on and a strong enough shake
 * arrives, vibrates, stops the screen recording service, stops itself and shows a toast.
 * Preferences are opened in onCreate, the sensor listener is registered on the main looper in
 * onStartCommand, and it is unregistered in onDestroy. START_STICKY lets the system recreate the
 * service after it is killed, which registers the sensor again.
 */
package com.jalterio.shakesensor

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.widget.Toast
import androidx.annotation.RequiresApi
import prefs.AppPreferences
import com.galdavan.ScreenRecordService
import kotlin.math.sqrt

class ShakeService : Service(), SensorEventListener {

    private var accelerometer:Sensor ?=null
    /**
     * The magnitudes of the last two readings. Both start at 0, so the first reading's delta is
     * its full magnitude, about 9.8 for a phone at rest.
     */
    private var lastAcceleration = 0f
    private var previousAcceleration = 0f
    /**
     * A running sum in which each event keeps 90% of the old value and adds the new change in
     * magnitude.
     */
    private var smoothedDelta = 0f
    /**
     * Set on the first trigger and never reset, so one instance reacts to at most one shake.
     */
    private var shakeTriggered = false

    private lateinit var sharedPreference : AppPreferences
    private var sensorManager: SensorManager? = null

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        accelerometer = sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        sensorManager!!.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL, Handler(Looper.getMainLooper()))

        return START_STICKY
    }

    override fun onCreate() {
        super.onCreate()
        sharedPreference = AppPreferences(this)
    }

    override fun onDestroy() {
        // The accelerometer is released once the service stops.
        sensorManager?.unregisterListener(this)
        super.onDestroy()
    }


    override fun onSensorChanged(event: SensorEvent) {
            // The preference is read on every event, so turning it on or off takes effect without
            // restarting the service.
            if (sharedPreference.preferences.getBoolean("key_shake_to_stop_recording", false)) {

                val x = event.values[0]
                val y = event.values[1]
                val z = event.values[2]

                previousAcceleration = lastAcceleration
                lastAcceleration = sqrt(x * x + y * y + z * z)

                // Smoothed change of the acceleration magnitude
                val acceleration = lastAcceleration - previousAcceleration
                // Worked example: the first reading at rest gives 9.81, which is below 12. Later
                // readings at rest add about 0, so the sum shrinks 10% per event. A jump from 9.8
                // to 25 adds 15.2 and crosses the threshold. A drop in magnitude lowers the sum.
                smoothedDelta = smoothedDelta * 0.9f + acceleration

                if (smoothedDelta > 12.0f && !shakeTriggered) {
                    shakeTriggered = true

                    val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        vibrator.vibrate(
                            VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE)
                        )
                    }
                    // Recording is stopped before the service stops itself. The toast uses the
                    // application context.
                    ScreenRecordService.stop()
                    stopSelf()
                    Toast.makeText(applicationContext, "Shake event detected", Toast.LENGTH_SHORT)
                        .show()
                }
        }
    }




    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

}
