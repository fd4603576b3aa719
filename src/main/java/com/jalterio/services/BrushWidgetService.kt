/*
 * Runs a floating bubble and a hidden remove target as two overlay windows tied to this service's
 * life. onCreate inflates both views, adds them to the window manager and gives the bubble's
 * touches to WidgetTouchListener. The service passes itself to that listener, to GestureListener
 * and to PositionUpdater, and keeps params, windowManager and the screen size public.
 * GalleryFragment.serviceSwitch is checked in onCreate and unchecked in onDestroy and removeViews.
 */
package com.jalterio.services

import overlay.PositionUpdater

import android.app.Service
import android.content.Intent
import android.content.res.Configuration
import android.graphics.PixelFormat
import android.graphics.Point
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.DisplayMetrics
import android.view.Display
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.appcompat.widget.SwitchCompat

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jalterio.R

import app.tabs.GalleryFragment

import app.capture.GestureListener
import app.capture.WidgetTouchListener

class BrushWidgetService : Service(), View.OnClickListener {
    /**
     * Bubble window params; the sign of x picks the snap side in onConfigurationChanged.
     */
    lateinit var params: WindowManager.LayoutParams
    lateinit var windowManager: WindowManager
    /**
     * The same system WindowManager fetched a second time, used only for removeBrushView.
     */
    private lateinit var removeTargetWindowManager: WindowManager
    lateinit var brushServiceFloatingView: View
    private var windowType: Int = 0
    /**
     * Real display size in pixels, set by updateScreenSize and swapped on rotation.
     */
    var screenHeight: Int = 0
    var screenWidth: Int = 0
    var gestureDetector: GestureDetector? = null
    private val displaySize = Point()
    /**
     * Built with this service at construction, before onCreate sets params or windowManager.
     */
    val positionUpdater = PositionUpdater(this)
    val mainHandler: Handler? = Handler(Looper.getMainLooper())
    lateinit var removeBrushView: View
    private lateinit var removeTargetParams: WindowManager.LayoutParams
    companion object {
        /**
         * The switch is unchecked first. Both removals share one try, so if the floating view is
         * not attached, removeBrushView is not removed either.
         */
        fun removeViews(brushWidgetService: BrushWidgetService) {
            // This does not stop the service, and if unchecking the switch throws, neither window
            // is removed.
            try {
                GalleryFragment.serviceSwitch.isChecked = false
                brushWidgetService.windowManager.removeViewImmediate(brushWidgetService.brushServiceFloatingView)
                brushWidgetService.removeTargetWindowManager.removeViewImmediate(brushWidgetService.removeBrushView)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    override fun onBind(intent: Intent?): IBinder? {
        return null
    }





    /**
     * Copies the real display size into screenWidth and screenHeight, e.g. 1080 by 2400 in
     * portrait or 2400 by 1080 in landscape; windowManager must be assigned first.
     */
    private fun updateScreenSize() {
        val display: Display = windowManager.defaultDisplay
        val point = Point()
        display.getRealSize(point)

        val size = Point()

        windowManager.defaultDisplay.getRealSize(size)

        screenWidth = point.x
        screenHeight = point.y

        val displayMetrics = DisplayMetrics()

        windowManager.defaultDisplay.getRealMetrics(displayMetrics)

        val dependentWidth = displayMetrics.density
    }

    /**
     * A killed service is not recreated, so the overlay stays gone until it is started again.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return START_NOT_STICKY
    }

    override fun onCreate() {
        super.onCreate()
        try {
            // Kept in its own try so a failure here does not stop the overlay setup below.
            GalleryFragment.serviceSwitch.isChecked = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // TYPE_SYSTEM_ALERT below Android O and TYPE_APPLICATION_OVERLAY from O on; both
            // windows use this type.
            windowType =
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
                else WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
            removeTargetWindowManager = getSystemService(WINDOW_SERVICE) as WindowManager
            gestureDetector = GestureDetector(this, GestureListener(this, 0))
            updateScreenSize()
            // The bubble's FloatingActionButton needs the app's theme, which a service's context lacks.
            setTheme(R.style.AppTheme)

            brushServiceFloatingView = LayoutInflater.from(this).inflate(R.layout.popup_brush, null)
            removeBrushView = LayoutInflater.from(this).inflate(R.layout.service_close_view, null)
            // Not focusable, so key input and the keyboard stay with the app under the bubble.
            params = WindowManager.LayoutParams(

                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, windowType,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
            )
            params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
            // Half the screen width, e.g. 540 for 1080 pixels, a positive x that later counts as
            // the right side.
            params.x = screenWidth / 2
            params.y = 0


            removeTargetParams = WindowManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, windowType, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT)
            // With CENTER gravity, x and y are offsets from the middle; a 2400-pixel-tall screen
            // gives y = 1200 - 150 = 1050, toward the bottom.
            removeTargetParams.gravity = Gravity.CENTER
            removeTargetParams.x = 0
            removeTargetParams.y = ((screenHeight / 2) - 150)
            // Shifted 600 pixels further down and made invisible, the target stays attached but
            // unseen until its visibility changes.
            removeBrushView.animate().translationX(0F).translationY(600F)
                .setInterpolator(AccelerateDecelerateInterpolator()).start()
            removeBrushView.setVisibility(View.INVISIBLE)


            val clickButton: FloatingActionButton = brushServiceFloatingView.findViewById(R.id.clickButton)
            windowManager.defaultDisplay.getSize(displaySize)
            // If adding the bubble throws, the remove target is never added and no touch listener
            // is set.
            windowManager.addView(brushServiceFloatingView, params)
            removeTargetWindowManager.addView(removeBrushView, removeTargetParams)
            brushServiceFloatingView.setOnTouchListener(WidgetTouchListener(this, 0))


        }catch (e: Exception){
            e.printStackTrace()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // If this throws, the outer catch runs and neither window is removed.
            GalleryFragment.serviceSwitch.isChecked = false
            // If removing the floating view fails, removeBrushView removal and stopForeground are
            // skipped.
            try {
                windowManager.removeViewImmediate(brushServiceFloatingView)
                removeTargetWindowManager.removeViewImmediate(removeBrushView)
                stopForeground(true)
                stopSelf()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(view: View?) {
    }

    /**
     * Keeps y and animates x to the edge of the half the bubble was in. On a 2400-wide screen, x =
     * -300 goes to -1200, while 0 or any positive x goes to 1200.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateScreenSize()
        val xPos = params.x // Get the current X position

        // Snap the widget to the matching half of the new screen width
        positionUpdater.animateTo((if (xPos < 0) -screenWidth/2 else screenWidth/2).toFloat(), params.y.toFloat())

    }
}
