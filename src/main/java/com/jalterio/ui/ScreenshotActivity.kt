/*
 * Requests screen-capture consent through MediaProjectionManager and sets
 * RecordingState.screenshotStarted first. On approval, ScreenshotServiceStarter is posted to the
 * main looper 500 ms later with the result code and data. Back is ignored while PaintViewService
 * is running.
 */
package com.jalterio.ui

import state.RecordingState
import tasks.ScreenshotServiceStarter
import helpers.PreferenceHelper
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.jalterio.services.PaintViewService

class ScreenshotActivity : Activity() {


    /**
     * onActivityResult compares against this same value.
     */
    private val requestCode=100
    companion object{
        private const val defaultValue = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RecordingState.screenshotStarted= true
        val mediaProjectionManager = getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        startActivityForResult(
            mediaProjectionManager.createScreenCaptureIntent(),
            requestCode
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (requestCode==this.requestCode) {
            // The activity finishes on any result for this request, whether granted or denied.
            finish()
            if (resultCode == RESULT_OK) {
                val handler = Handler(Looper.getMainLooper())
                // The posted runnable still holds this activity and runs after finish().
                handler.postDelayed(
                    ScreenshotServiceStarter(this, resultCode, data, 6),
                    500
                )
            }

        }
    }


    override fun onBackPressed() {
        val paintOverlayRunning=PreferenceHelper.isServiceRunning(this, PaintViewService::class.java)
        // While the paint overlay service is running, back does nothing.
        if (!paintOverlayRunning){
            super.onBackPressed()
        }
    }

}
