/*
 * Runs a floating recording control drawn over other apps. onCreate inflates the main widget and a
 * hidden remove target, builds four 30 dp icon buttons and a full-screen scrim, and adds the
 * widget and the target to the window. Every button click goes through onClick, which dispatches
 * on the view's current id. The record and home icons change their ids as recording moves between
 * idle, running and paused, so one view reaches different branches in turn. pauseRecording,
 * resumeRecording and resetWidgetState keep the icons, the fragment buttons, a stored flag and the
 * shared chronometer in step, and RecordingState.pausedElapsed carries the elapsed time across a
 * pause.
 */
package com.jalterio.services

import prefs.AppPreferences
import state.RecordingState
import com.galdavan.ScreenRecordService
import app.bridge.ProxyHelper
import app.capture.LocalBinder
import app.capture.TimerTickListener
import app.capture.ViewDragAnimator
import app.capture.WidgetAnimator
import app.capture.GestureListener
import app.capture.WidgetTouchListener
import app.tabs.HomeFragment
import app.tabs.RecordingFragment
import app.recordings.ScreenRecordingAdapter
import android.annotation.SuppressLint
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.PixelFormat
import android.graphics.Point
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.util.SparseIntArray
import android.util.TypedValue
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import helpers.PreferenceHelper
import com.jalterio.R
import com.jalterio.ui.MainActivity
import com.jalterio.ui.RecordingPermissionsRequestActivity
import com.jalterio.ui.ScreenshotActivity
import com.jalterio.ui.TransparentWidgetActivity
import timer.RecordingTimer
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Implements View.OnClickListener so each overlay icon and the backdrop can register the service
 * itself as their click handler.
 */
class RecordingWidgetService : Service(), View.OnClickListener {
    /**
     * Params sized MATCH_PARENT in both directions, built in onCreate with the same overlay window
     * type and non-focusable flag as the other windows.
     */
    @JvmField var fullScreenParams: WindowManager.LayoutParams? = null
    var removeTargetParams: WindowManager.LayoutParams? = null
    lateinit var recordingPrefsEditor: ProxyHelper

    /**
     * Inflated from R.layout.recording_widget in onCreate and holds floatingButton and the
     * chronometer. It is the view attached to windowManager, and onDestroy and closeWidget detach
     * it again.
     */
    @JvmField var widgetView: View? = null
    /**
     * There is one animator per icon, and removeOverlayViews cancels all four before it detaches
     * the icon containers.
     */
    @JvmField val recordIconAnimator = WidgetAnimator(this)
    @JvmField val homeIconAnimator = WidgetAnimator(this)
    @JvmField val cameraIconAnimator = WidgetAnimator(this)
    @JvmField val screenshotIconAnimator = WidgetAnimator(this)
    /**
     * Starts true and is set false by removeOverlayViews; closeWidget runs that cleanup only while
     * the flag is still true.
     */
    @JvmField var widgetShown = true
    @JvmField var overlayWindowManager: WindowManager? = null
    var homeButton: ImageView? = null
    var cameraButton: ImageView? = null
    var screenshotButton: ImageView? = null
    /**
     * Each icon ImageView sits alone in one of these LinearLayouts. removeOverlayViews detaches
     * the containers from overlayWindowManager, not the icons themselves.
     */
    @JvmField var recordContainer: LinearLayout? = null
    @JvmField var homeContainer: LinearLayout? = null
    @JvmField var cameraContainer: LinearLayout? = null
    @JvmField var screenshotContainer: LinearLayout? = null
    @JvmField var backdropLayout: LinearLayout? = null

    /**
     * Assigned in onCreate and unregistered in onDestroy, so onDestroy depends on onCreate having
     * run first.
     */
    lateinit var receiver: BroadcastReceiver
    @JvmField var windowManager: WindowManager? = null
    var removeTargetWindowManager: WindowManager? = null
    val mainHandler = Handler(Looper.getMainLooper())

    @JvmField var removeTargetView: View? = null
    var gestureDetector: GestureDetector? = null
    /**
     * The real display size in pixels. updateScreenSize refreshes it at creation and on each
     * configuration change, and the widget and remove-target positions are derived from it.
     */
    var screenHeight = 0
    var screenWidth = 0
    @JvmField var widgetParams: WindowManager.LayoutParams? = null
    @JvmField var recordIconParams: WindowManager.LayoutParams? = null
    @JvmField var homeIconParams: WindowManager.LayoutParams? = null
    @JvmField var cameraIconParams: WindowManager.LayoutParams? = null
    @JvmField var screenshotIconParams: WindowManager.LayoutParams? = null

    var savedStartX = 0
    var savedStartY = 0
    var touchSlop = 0
    var lastRawX = 0
    var lastRawY = 0
    var widgetOffsetX = 0
    var widgetOffsetY = 0
    var dragOffsetX = 0

    /**
     * Chosen once in onCreate and passed to every LayoutParams the service builds, so all its
     * windows share one overlay type.
     */
    @JvmField var windowType = 0
    @JvmField var floatingButton: ImageView? = null

    lateinit var sharedPreference: AppPreferences
    lateinit var settingsSharedPreferences: SharedPreferences

    /**
     * Set when the screenshot activity is launched and cleared by removeOverlayViews.
     */
    var screenshotPending = false
    /**
     * The elapsedRealtime of the last accepted click. One value is shared by every onClick branch,
     * so the one-second debounce applies across all buttons, not per button.
     */
    var lastClickTime = 0L

    /**
     * One LocalBinder serves every bind, because onBind always returns this same object.
     */
    val binder = LocalBinder()
    val dragAnimator = ViewDragAnimator(this)

    /**
     * These static references let other classes reach the live service, the record icon and the
     * chronometer without binding to the service.
     */
    companion object {
        @JvmField
        var instance: RecordingWidgetService? = null
        @JvmField
        var recordIcon: ImageView? = null
        @JvmField
        var recordingTimer: Chronometer? = null

        // Removes the floating widget and its remove target, then stops the service
        @JvmStatic
        fun closeWidget(service: RecordingWidgetService) {
            // While windowManager is null, that is, before onCreate assigns it, closeWidget does
            // nothing at all, not even stopSelf.
            if (service.windowManager != null) {
                // A single try covers the switch and both removals. If any of them throws, the
                // steps after it in this block are skipped, but the overlay cleanup and stopSelf
                // below still run.
                try {
                    RecordingFragment.serviceSwitch.isChecked = false
                    service.windowManager!!.removeViewImmediate(service.widgetView)
                    service.removeTargetWindowManager!!.removeViewImmediate(service.removeTargetView)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (service.widgetShown) {
                    Log.e("hide", "9")
                    service.removeOverlayViews()
                }
                service.stopSelf()
            }
        }
    }

    init {
        val rotationMap = SparseIntArray()
        rotationMap.append(0, 90)
        rotationMap.append(1, 0)
        rotationMap.append(2, 270)
        rotationMap.append(3, 180)
    }

    /**
     * Converts using the current display density and truncates the result. Example: at density
     * 2.75, 30 dp gives 82.5, which becomes 82 px.
     */
    fun dpToPx(dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            resources.displayMetrics
        ).toInt()
    }

    /**
     * Returns early while windowManager is null, so onCreate must assign it first. Only the real
     * display size is written to screenWidth and screenHeight.
     */
    fun updateScreenSize() {
        val wm = windowManager ?: return

        val display = wm.defaultDisplay
        val screenSize = Point()

        @Suppress("DEPRECATION")
        run {
            // getRealSize gives the full physical display size, without subtracting the areas
            // taken by system bars.
            display.getRealSize(screenSize)
        }

        var usableHeight = Point()
        var metricsDensity = 0f
        run {
            wm.defaultDisplay.getRealSize(usableHeight)
            val metrics = resources.displayMetrics

            @Suppress("DEPRECATION")
            run {
                display.getRealMetrics(metrics)
            }
            metricsDensity = metrics.density
        }

        screenWidth = screenSize.x
        screenHeight = screenSize.y
        val density = metricsDensity
    }

    /**
     * Setup order matters. The window manager and screen size come before any LayoutParams that
     * use screenWidth or screenHeight, and all views and params are built before the two addView
     * calls at the end.
     */
    override fun onCreate() {
        super.onCreate()
        // Nothing in the app sends com.app.screen.ACTION_SEND_DATA, so the receiver has nothing to do.
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {}
        }
        // Registers the receiver for the widget's data broadcast
        val intentFilter = IntentFilter("com.app.screen.ACTION_SEND_DATA")
        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(receiver, intentFilter)
        // Inflated with a null parent, so the window size and position come only from widgetParams
        // when the view is added.
        widgetView = LayoutInflater.from(this).inflate(R.layout.recording_widget, null)
        sharedPreference = AppPreferences(this)
        recordingPrefsEditor = ProxyHelper(this)
        // Published before the windows are added, so other classes can reach the service through
        // instance from this point on.
        instance = this
        // TYPE_APPLICATION_OVERLAY is the overlay type required from API 26 on; older
        // releases use TYPE_SYSTEM_ALERT.
        windowType =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_SYSTEM_ALERT else WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        AnimationUtils.loadAnimation(application, R.anim.left_to_right)
        AnimationUtils.loadAnimation(application, R.anim.right_to_left)
        AnimationUtils.loadAnimation(application, R.anim.left_to_fullleft)
        AnimationUtils.loadAnimation(application, R.anim.right_to_fullright)

        // Must be assigned before updateScreenSize, which returns without measuring while this
        // field is null.
        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        updateScreenSize()
        // FLAG_NOT_FOCUSABLE lets touches outside the widget still reach other apps.
        widgetParams = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, windowType,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
        ).apply {

            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
            // Starts the widget on the left side. Example: a width of 1080 gives x = -540. A
            // negative x is what slideToEdge and onConfigurationChanged read as "left".
            x = -screenWidth / 2
            y = 0
        }

        removeTargetParams = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, windowType,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
        ).apply {
            // With CENTER gravity, x and y are offsets from the screen centre. Example: a
            // height of 2400 gives y = 1050, 150 px short of half the height below the centre.
            gravity = Gravity.CENTER
            x = 0
            y = (screenHeight / 2) - 150
        }

        // The remove target is a separate window from the widget, with its own params and its own
        // manager reference.
        removeTargetView = LayoutInflater.from(this).inflate(R.layout.popup_window, null)
        removeTargetWindowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        // The remove target starts moved 600 px down and hidden; it is attached below but stays invisible
        // until shown.
        removeTargetView!!.animate().translationX(0f).translationY(600f)
            .setInterpolator(AccelerateDecelerateInterpolator()).start()
        removeTargetView!!.visibility = View.GONE
        // Stored in the static companion field so that other classes can reach the widget's
        // chronometer.
        recordingTimer = widgetView!!.findViewById(R.id.recordingTimer)
        settingsSharedPreferences = PreferenceHelper.getDefaultSharedPreferences(this)
        // An opacity of 0 keeps the button's layout alpha unchanged; any other value is a
        // percentage. Example: 60 gives an alpha of 0.6.
        val opacityValue = settingsSharedPreferences.getInt("key_opacity", 0)
        floatingButton = widgetView!!.findViewById(R.id.floatingButton)
        if (opacityValue != 0) {
            floatingButton!!.alpha = opacityValue / 100.0f
        }

        gestureDetector = GestureDetector(this, GestureListener(this, 1))
        overlayWindowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        // The record icon starts with id recordOverlayIconStart. Its id later doubles as the
        // recording state that onClick dispatches on.
        recordIcon = ImageView(this)
        recordIcon!!.setImageResource(R.drawable.ic_overlay_camera)
        recordIcon!!.maxWidth = 10
        recordIcon!!.maxHeight = 10
        recordIcon!!.id = R.id.recordOverlayIconStart
        // Each icon is 30 dp square, converted to pixels through dpToPx.
        recordIcon!!.layoutParams =
            ViewGroup.LayoutParams(
                dpToPx(30),
                dpToPx(30)
            )
        recordContainer = LinearLayout(this)
        recordContainer!!.addView(recordIcon)
        // Each icon, and later the backdrop, registers this service as its click listener, so all
        // of them end up in onClick.
        recordIcon!!.setOnClickListener(this)
        homeButton = ImageView(this)
        homeButton!!.setImageResource(R.drawable.ic_home)
        homeButton!!.maxWidth = 10
        homeButton!!.maxHeight = 10
        // The home button keeps this id only while idle. Pausing or resuming switches it to
        // recordOverlayIconStop, and the stop branch and resetWidgetState switch it back.
        homeButton!!.id = R.id.homeOverlayIcon
        homeButton!!.layoutParams =
            ViewGroup.LayoutParams(
                dpToPx(30),
                dpToPx(30)
            )
        homeContainer = LinearLayout(this)
        homeContainer!!.addView(homeButton)
        homeButton!!.setOnClickListener(this)
        cameraButton = ImageView(this)
        cameraButton!!.setImageResource(R.drawable.ic_camera)
        cameraButton!!.maxWidth = 10
        cameraButton!!.maxHeight = 10
        cameraButton!!.id = R.id.cameraOverlayIcon
        cameraButton!!.layoutParams =
            ViewGroup.LayoutParams(
                dpToPx(30),
                dpToPx(30)
            )
        cameraContainer = LinearLayout(this)
        cameraContainer!!.addView(cameraButton)
        cameraButton!!.setOnClickListener(this)
        screenshotButton = ImageView(this)
        screenshotButton!!.setImageResource(R.drawable.ic_screenshot)
        screenshotButton!!.maxWidth = 10
        screenshotButton!!.maxHeight = 10
        screenshotButton!!.id = R.id.screenshotOverlayIcon
        screenshotButton!!.layoutParams =
            ViewGroup.LayoutParams(
                dpToPx(30),
                dpToPx(30)
            )
        screenshotContainer = LinearLayout(this)
        screenshotContainer!!.addView(screenshotButton)
        screenshotButton!!.setOnClickListener(this)
        // A scrim with a background colour. Clicking it reaches the backdropLayout branch of
        // onClick, which collapses the overlay icons.
        backdropLayout = LinearLayout(this)
        backdropLayout!!.setBackgroundColor(ContextCompat.getColor(this, R.color.fab_bottom_sheet_scrim_color))
        backdropLayout!!.id = R.id.backdropLayout
        backdropLayout!!.setOnClickListener(this)
        fullScreenParams = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, windowType,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
        )
        // Views are added only after every LayoutParams is built; widgetView and removeTargetView go to
        // separate managers, which are removed separately in onDestroy and closeWidget.
        windowManager!!.addView(widgetView, widgetParams)
        removeTargetWindowManager!!.addView(removeTargetView, removeTargetParams)
        // Touches on the widget go to WidgetTouchListener, which is given this service.
        widgetView!!.setOnTouchListener(WidgetTouchListener(this, 1))
        // Sets the tick listener on the single shared RecordingTimer instance.
        RecordingTimer.getInstance().onChronometerTickListener = TimerTickListener()
    }

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    /**
     * The first start uses the default result; later starts return START_NOT_STICKY, so the
     * system does not recreate the service for them.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return if (startId == 1) {
            super.onStartCommand(intent, flags, startId)
        } else {
            START_NOT_STICKY
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-measures the display, then moves the widget to the side it was already on, keeping y.
        // Example: after rotation to a width of 2400, a widget with x < 0 moves to x = -1200.
        updateScreenSize()
        dragAnimator.startMove(
            ((if (widgetParams!!.x < 0) -screenWidth else screenWidth) / 2).toFloat(),
            widgetParams!!.y.toFloat()
        )
    }

    /**
     * Unregisters the receiver before detaching the views, so the unregister still runs when a
     * removal throws. A throw skips stopForeground and stopSelf.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(receiver)
        if (windowManager != null) {
            try {
                windowManager!!.removeViewImmediate(widgetView)
                removeTargetWindowManager!!.removeViewImmediate(removeTargetView)
                // stopForeground(true) ends the foreground state and removes its notification.
                stopForeground(true)
                stopSelf()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @SuppressLint("WrongConstant", "SuspiciousIndentation")
    override fun onClick(v: View) {

            Log.d("yeyeyeyeyey", "onClick:=======000========${v.id} ")
        try {
            // Any click first dismisses an open recording-list popup menu, whichever button was
            // pressed.
            if (RecordingState.popupShowing) {
                RecordingState.popupShowing = false
                ScreenRecordingAdapter.lastPopupMenu.dismiss()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }


        val widgetWidth = floatingButton!!.getLayoutParams().width
        var launchIntent: Intent
        when (v.id) {
            R.id.backdropLayout -> {
                // Debounce shared by every branch. Example: a click accepted at 5000 ms blocks any
                // button until 6000 ms, so a press at 5800 is ignored and a press at 6000 goes
                // through.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                Log.e("hide","6")
                // The backdrop only collapses the expanded icons and starts no other action.
                removeOverlayViews()
            }

            R.id.cameraOverlayIcon -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                // None of these actions run while the recording-saved screen is up; a short toast
                // is shown instead.
                if (!RecordingState.isSaveScreenShown) {
                    Log.e("hide","2")
                    // Collapses the icons and hides the remove target before leaving for the
                    // camera.
                    removeOverlayViews()
                    removeTargetView!!.visibility = View.GONE
                    // With the camera permission granted the camera starts; otherwise the
                    // permission activity asks for it.
                    if (ContextCompat.checkSelfPermission(
                            this,
                            "android.permission.CAMERA"
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // Starts CameraService directly, because the permission is already held.
                        startService(Intent(this, CameraService::class.java))
                    } else {
                        launchIntent =
                            Intent(this, RecordingPermissionsRequestActivity::class.java)
                        // Starting an activity from a service needs FLAG_ACTIVITY_NEW_TASK.
                        launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(launchIntent)
                    }
                } else {
                    Toast.makeText(
                        applicationContext,
                        "First cross the Recording Saved screen!",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            R.id.homeOverlayIcon -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                if (!RecordingState.isSaveScreenShown) {
                    Log.e("hide","3")
                    removeOverlayViews()
                    // Stores screen 0 and the home-clicked flag, then launches MainActivity.
                    // CLEAR_TOP brings an existing MainActivity in the task forward and removes
                    // the activities above it, and NO_HISTORY keeps the launched activity out of
                    // the back stack once it is left.
                    sharedPreference.setCurrentScreen(0)
                    sharedPreference.setHomeClicked(true)
                    launchIntent = Intent(this, MainActivity::class.java)
                    launchIntent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_HISTORY
                    startActivity(launchIntent)
                } else {
                    Toast.makeText(
                        applicationContext,
                        "First cross the Recording Saved screen!",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // The id recordOverlayIcon means recording is running, because resumeRecording and the
            // play branch set it. This branch pauses: it swaps to the play icon and id so that the
            // next click on the same view reaches recordOverlayIconPlay.
            R.id.recordOverlayIcon -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                recordIcon!!.setImageResource(R.drawable.ic_play)
                recordIcon!!.id = R.id.recordOverlayIconPlay

                // Stores the elapsed time as a negative offset. Example: a base of 100000 at a
                // current time of 112000 gives -12000, which is 12 s recorded so far.
                RecordingState.pausedElapsed =
                    RecordingTimer.getInstance().base - SystemClock.elapsedRealtime()
                ScreenRecordService.pause()
                Log.d("yeyeyeyeyey", "onClick:===============Pause ")


            }

            // Idle state: tucks the widget against its edge, then opens TransparentWidgetActivity
            // in a new task.
            R.id.recordOverlayIconStart -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                try {
                    if (!RecordingState.isSaveScreenShown) {
                        slideToEdge()
                        launchIntent = Intent(this, TransparentWidgetActivity::class.java)
                        launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(launchIntent)
                    } else {
                        Toast.makeText(
                            applicationContext,
                            "First cross the Recording Saved screen!",
                            0
                        ).show()
                    }
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
            }

            // Paused state: restores the pause icon and the running id, then asks
            // ScreenRecordService to resume.
            R.id.recordOverlayIconPlay -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                recordIcon!!.setImageResource(R.drawable.ic_pause)
                recordIcon!!.id = R.id.recordOverlayIcon
                Log.e("screen","resume"+ RecordingState.pausedElapsed)

                ScreenRecordService.resume()
                Log.d("popopopoo", "onClick:===============Resume")

            }

            // Same as the home branch except that only FLAG_ACTIVITY_NEW_TASK is set, so an
            // existing task's activities are not cleared.
            R.id.overlayGalleryIcon -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                if (!RecordingState.isSaveScreenShown) {
                    Log.e("hide","4")
                    removeOverlayViews()
                    sharedPreference.setCurrentScreen(0)
                    sharedPreference.setHomeClicked(true)
                    launchIntent = Intent(this, MainActivity::class.java)
                    launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(launchIntent)
                } else {
                    Toast.makeText(
                        applicationContext,
                        "First cross the Recording Saved screen!",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            R.id.screenshotOverlayIcon -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                if (!RecordingState.isSaveScreenShown) {
                    // While screenshotPending is true, a repeat press does not launch a second
                    // ScreenshotActivity.
                    if (!screenshotPending) {
                        screenshotPending = true
                        removeOverlayViews()
                        launchIntent = Intent(this, ScreenshotActivity::class.java)
                        launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        launchIntent.putExtra("isDialogShow", false)
                        startActivity(launchIntent)
                    }
                    // Returns so that the toast below is shown only while the save screen is up.
                    return
                }
                Toast.makeText(
                    applicationContext,
                    "First cross the Recording Saved screen!",
                    Toast.LENGTH_SHORT
                ).show()
            }

            // Reached through the home button, which carries this id while a recording is running
            // or paused.
            R.id.recordOverlayIconStop -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                try {
                    // The editor is taken from recordingPrefsEditor.delegate by casting, and
                    // "countercompleted" is reset to false before the service stops.
                    val editor = recordingPrefsEditor.delegate as SharedPreferences.Editor
                    editor.putBoolean("countercompleted", false)
                    editor.apply()
                    ScreenRecordService.stop()
                    // Returns both icons to their idle images and ids, so the next clicks take the
                    // start and home branches again.
                    recordIcon!!.setImageResource(R.drawable.ic_overlay_camera)
                    recordIcon!!.id = R.id.recordOverlayIconStart
                    homeButton!!.setImageResource(R.drawable.ic_home)
                    homeButton!!.id = R.id.homeOverlayIcon
                    // Any exception in this block is caught without logging, and the steps after
                    // the failing one are not run.
                    RecordingTimer.getInstance().visibility = View.GONE
                    removeOverlayViews()
                } catch (e: Exception) {

                }
            }
        }
    }

        /**
         * Shrinks the button and timer to 70 % and shifts them half the button width toward the
         * widget's side. Example: a width of 120 gives halfWidth 60, so translationX is -60 when x
         * < 0 and 60 otherwise.
         */
        fun slideToEdge() {
            val halfWidth = floatingButton!!.getLayoutParams().width / 2
            val animationDuration: Long = 100
            Log.e("hide","7")
            removeOverlayViews()
            // 130 out of 255 makes the tucked-away button about half transparent.
            floatingButton!!.setImageAlpha(130)
            floatingButton!!.animate().scaleX(0.7f).scaleY(0.7f).setDuration(animationDuration)
            RecordingTimer.getInstance().animate().scaleX(0.7f).scaleY(0.7f)
                .setDuration(animationDuration)
            if (widgetParams!!.x < 0) {
                floatingButton!!.animate().translationX(-halfWidth.toFloat()).translationY(0f)
                    .setInterpolator(AccelerateDecelerateInterpolator()).start()
                RecordingTimer.getInstance().animate().translationX(-halfWidth.toFloat())
                    .translationY(0f).setInterpolator(AccelerateDecelerateInterpolator()).start()
            } else {
                floatingButton!!.animate().translationX(halfWidth.toFloat()).translationY(0f)
                    .setInterpolator(AccelerateDecelerateInterpolator()).start()
                RecordingTimer.getInstance().animate().translationX(halfWidth.toFloat())
                    .translationY(0f).setInterpolator(AccelerateDecelerateInterpolator()).start()
            }
        }

    /**
     * Cancels the icon animations before detaching anything. removeViewImmediate throws for a view
     * that is not attached, and the catch then skips the remaining removals, but both flags are
     * still reset afterwards.
     */
    fun removeOverlayViews() {
        try {
            recordIconAnimator.cancelAnimation()
            homeIconAnimator.cancelAnimation()
            cameraIconAnimator.cancelAnimation()
            screenshotIconAnimator.cancelAnimation()
            overlayWindowManager!!.removeViewImmediate(backdropLayout)
            overlayWindowManager!!.removeViewImmediate(recordContainer)
            overlayWindowManager!!.removeViewImmediate(homeContainer)
            overlayWindowManager!!.removeViewImmediate(cameraContainer)
            overlayWindowManager!!.removeViewImmediate(screenshotContainer)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reset outside the try, so the overlay counts as hidden even when a removal fails.
        widgetShown = false
        screenshotPending = false
    }

    /**
     * Puts the widget in the running state. It shows the timer unless the hide setting is on,
     * shows the pause buttons on both fragments, sets the "Isrecstaed" flag to true, turns the
     * home button into the stop button, and restarts the chronometer.
     */
    fun resumeRecording() {

        Log.d("popopopoo", "onClick:===============resumedfunction ")
        try {
            Log.e("screen","resumed"+ RecordingState.pausedElapsed)

        // With key_hide_floating_button on, the timer and the top layout are hidden as well;
        // otherwise only the button is hidden and the timer is shown.
        if (settingsSharedPreferences.getBoolean("key_hide_floating_button", false)) {
            floatingButton!!.visibility = View.GONE
            RecordingTimer.getInstance().visibility = View.GONE
            widgetView!!.findViewById<LinearLayout>(R.id.topWidgetLayout).visibility = View.GONE
        } else {
            floatingButton!!.visibility = View.GONE
            RecordingTimer.getInstance().visibility = View.VISIBLE
        }
            // The pause icon with id recordOverlayIcon sends the next click on this view to the
            // pause branch.
            recordIcon!!.setImageResource(R.drawable.ic_pause)
            (RecordingFragment.binding.resumeButton as ImageView).visibility = View.GONE
            (RecordingFragment.binding.pauseButton as ImageView).visibility = View.VISIBLE
            (HomeFragment.homeBinding.resumeButton as ImageView).visibility = View.GONE
            (HomeFragment.homeBinding.pauseButton as ImageView).visibility = View.VISIBLE
            recordIcon!!.id = R.id.recordOverlayIcon
            // The flag is written through the AppPreferences editor and applied asynchronously.
            val editor = sharedPreference.editor
            editor.putBoolean("Isrecstaed", true)
            editor.apply()
            homeButton!!.setImageResource(R.drawable.record_start)
            homeButton!!.id = R.id.recordOverlayIconStop
        // Shifts the base back by the stored offset. Example: a pausedElapsed of -12000 at a
        // current time of 200000 gives a base of 188000, so the chronometer shows 12 s and counts
        // on from there.
        RecordingTimer.getInstance().base =
            SystemClock.elapsedRealtime() + RecordingState.pausedElapsed

        RecordingTimer.getInstance().start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Mirrors resumeRecording for the paused state. It shows the resume buttons on both fragments,
     * stores false, switches the icon to play with id recordOverlayIconPlay, and stops the
     * chronometer.
     */
    fun pauseRecording() {
        try {
        Log.d("popopopoo", "onClick:===============Pausefunction ")
        Log.e("screen","pause"+ RecordingState.pausedElapsed)
        if (settingsSharedPreferences.getBoolean("key_hide_floating_button", false)) {
            floatingButton!!.visibility = View.GONE
            RecordingTimer.getInstance().visibility = View.GONE
            widgetView!!.findViewById<LinearLayout>(R.id.topWidgetLayout).visibility = View.GONE
        } else {
            floatingButton!!.visibility = View.GONE
            RecordingTimer.getInstance().visibility = View.VISIBLE
        }
            recordIcon!!.setImageResource(R.drawable.ic_play)
            (RecordingFragment.binding.pauseButton as ImageView).visibility = View.GONE
            (RecordingFragment.binding.resumeButton as ImageView).visibility = View.VISIBLE
            (HomeFragment.homeBinding.pauseButton as ImageView).visibility = View.GONE
            (HomeFragment.homeBinding.resumeButton as ImageView).visibility = View.VISIBLE
            recordIcon!!.id = R.id.recordOverlayIconPlay
            val editor = sharedPreference.editor
            editor.putBoolean("Isrecstaed", false)
            editor.apply()
            homeButton!!.setImageResource(R.drawable.record_start)
            homeButton!!.id = R.id.recordOverlayIconStop

            // The base is set from the stored offset before stop, so the stopped chronometer reads
            // the paused time. Example: an offset of -12000 gives a display of 12 s.
            RecordingTimer.getInstance().base =
        SystemClock.elapsedRealtime() + RecordingState.pausedElapsed
            RecordingTimer.getInstance().stop()
            
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the widget to idle: the floating button shows, the timer hides, and both icons get
     * their start images and ids back.
     */
    fun resetWidgetState() {
        try {
            floatingButton!!.visibility = View.VISIBLE
            RecordingTimer.getInstance().visibility = View.GONE
            recordIcon!!.setImageResource(R.drawable.ic_overlay_camera)
            recordIcon!!.id = R.id.recordOverlayIconStart
            homeButton!!.setImageResource(R.drawable.ic_home)
            homeButton!!.id = R.id.homeOverlayIcon
            // Clearing the offset makes a later resume count from zero, because the base then
            // equals the current time.
            RecordingState.pausedElapsed = 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
