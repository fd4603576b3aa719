/*
 * Covers the whole screen with an overlay window inflated from layout_main, which takes touches on
 * its area but never key focus. Its toolbarLayout is published through the companion object, so
 * code without the service instance can reach it. The close button gets a ServiceClickListener
 * built with this service.
 */
package com.jalterio.services

import listeners.ServiceClickListener

import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.jalterio.R

class PaintViewService : Service() {

    lateinit var mainView: View
    private lateinit var params: WindowManager.LayoutParams
    private lateinit var btnClose: ImageView
    companion object {
        /**
         * Static lateinit: reading it before the first successful onCreate throws, and each new
         * onCreate replaces it with the latest view.
         */
        lateinit var toolbarLayout : ConstraintLayout
    }

    override fun onCreate() {
        super.onCreate()
        try {
            mainView = LayoutInflater.from(this).inflate(R.layout.layout_main, null)
            // MATCH_PARENT in both directions makes the window as large as the screen, and with no
            // not-touchable flag it receives touches anywhere on it; FLAG_NOT_FOCUSABLE keeps key
            // events away.
            params = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT
                )
            } else {
                WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT
                )
            }
            val windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
            windowManager.addView(mainView, params)
            btnClose = mainView.findViewById<ImageView>(R.id.btnClose)
            toolbarLayout = mainView.findViewById<ConstraintLayout>(R.id.toolbarLayout)
            btnClose.setOnClickListener(ServiceClickListener(5, this))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The system does not recreate this service if it is killed with its process.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }



}
