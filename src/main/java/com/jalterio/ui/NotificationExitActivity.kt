/*
 * Stops the home foreground, recording widget and brush widget services if they are running, then
 * finishes and removes its own task, so it shows no screen. Each creation logs an analytics event.
 * isServiceRunning finds a service by matching its full class name in the running-services list.
 */
package com.jalterio.ui

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.jalterio.services.BrushWidgetService
import com.jalterio.services.HomeForegroundService
import com.jalterio.services.RecordingWidgetService
import analytics.AnalyticsLogger

class NotificationExitActivity : Activity() {

companion object {

    @JvmStatic
    fun isServiceRunning(context: Context, cls: Class<*>): Boolean {
        val manager = context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (cls.name == service.service.className) return true
        }
        return false
    }
}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AnalyticsLogger.logEvent(this,"NotificationExit_onCreate")

        Log.d("xsasasddsadsa", "onCreate:====================== ")
        if (isServiceRunning(this, HomeForegroundService::class.java)) stopService(Intent(this, HomeForegroundService::class.java))
        if (isServiceRunning(this, RecordingWidgetService::class.java)) stopService(Intent(this, RecordingWidgetService::class.java))
        if (isServiceRunning(this, BrushWidgetService::class.java)) stopService(Intent(this, BrushWidgetService::class.java))
        // Removes the task from recents as well as finishing the activity.
        finishAndRemoveTask()
    }
}
