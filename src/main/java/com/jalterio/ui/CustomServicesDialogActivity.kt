/*
 * Shows one of two dialog flows, chosen in onCreate by boolean intent extras. With isDialogShow,
 * it shows the latest screenshot from RecordingState in a centered dialog and finishes the
 * activity 1.5 seconds later. With isSaveDialogShow, it finishes the transparent widget activity,
 * builds the saved video path, runs showSaveDialogOnMain on an IO coroutine, and then runs
 * NativeAdVisibilityCheck on the main thread. The static loadNativeAd builds and requests a native
 * ad for a given instance, or hides its ad container when no ad may be loaded. onDestroy clears
 * the save-screen flag and dismisses any dialog still held.
 */
package com.jalterio.ui

import aglibs.loading.skeleton.layout.SkeletonRelativeLayout
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.internal.client.AdRequestParcel
import com.google.android.gms.ads.internal.client.AdClient
import com.google.android.gms.ads.internal.client.AdRequestData
import com.google.android.gms.ads.internal.client.AdRequestInfo
import androidx.appcompat.app.AppCompatActivity
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.internal.ads.Rx
import com.google.android.gms.internal.ads.W7_2
import com.google.android.gms.internal.ads.u8
import com.google.android.gms.internal.ads.z7_2
import com.jalterio.Applications
import com.jalterio.R
import helpers.AdLoaderCallback
import app.ui.listeners.NativeAdVisibilityCheck
import app.ui.listeners.showSaveDialogOnMain
import app.player.binding.AdLoadListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import state.RecordingState

class CustomServicesDialogActivity : AppCompatActivity() {
    /**
     * Copied from the intent extra in onCreate. When both extras are true, this flow wins.
     */
    var isDialogShow = false
    /**
     * Set to this in onCreate. showScreenshotDialog builds its dialog with it, so it runs only
     * after that assignment.
     */
    lateinit var mContext: CustomServicesDialogActivity
    var titleView: TextView? = null
    lateinit var videoName: TextView
    @JvmField
    var adContainer: ConstraintLayout? = null
    @JvmField
    var skeletonLayout: SkeletonRelativeLayout? = null
    @JvmField
    var nativeAdView: TemplateView? = null
    var screenshotDialog: Dialog? = null
    /**
     * Not assigned in this class. onDestroy dismisses each held dialog if it is set.
     */
    @JvmField
    var helperDialog: Dialog? = null
    @JvmField
    var extraDialog:Dialog? = null

    @JvmField
    var savedFilePath = ""
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // A network that is still connecting counts as available. No active network gives false.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting) {
            return true
        }
        return false
    }
    fun showScreenshotDialog() {
        try {
            screenshotDialog = Dialog(mContext)
            val view = LayoutInflater.from(mContext).inflate(R.layout.diaog_thumbnail, null)
            // requestWindowFeature must come before setContentView, or Android throws.
            screenshotDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            screenshotDialog?.setCancelable(true)
            screenshotDialog?.setContentView(view)
            screenshotDialog?.window!!.setGravity(Gravity.CENTER)
            val imageView = screenshotDialog?.findViewById<ImageView>(R.id.imgBannerPost)
            // The inner try keeps the dialog showing even if setting the bitmap fails.
            try {
                val screenShot = RecordingState.screenShot
                imageView?.setImageBitmap(screenShot)
            }catch (e: Exception){
                e.printStackTrace()
            }

            screenshotDialog?.window!!.setBackgroundDrawableResource(R.drawable.dialog_background)
            screenshotDialog?.window!!.attributes.windowAnimations = R.style.Animation_Dialog
            screenshotDialog?.show()
            // Finishes the activity after 1500 ms, so the dialog is visible for about 1.5 seconds;
            // onDestroy then dismisses it.
            Handler(Looper.getMainLooper()).postDelayed({ finish() }, 1500)

        }catch (e: Exception){
            e.printStackTrace()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            // Runs before super.onCreate. If remoteData is null, the exception is only logged and
            // TemplateView.i keeps its previous value.
            TemplateView.i = Applications.remoteData!!.videoSavingDialogNative.cta_color
        }catch (e: Exception){
            e.printStackTrace()
        }

        super.onCreate(savedInstanceState)
        mContext = this
        try {
            isDialogShow = intent.getBooleanExtra("isDialogShow", false)
            val isSaveDialogShow = intent.getBooleanExtra("isSaveDialogShow", false)

            if (isDialogShow) {
                showScreenshotDialog()
            } else if (isSaveDialogShow) {
                try {
                    // Finishes the transparent widget activity if an instance is held; failures
                    // are only logged.
                    val instance: Activity? = TransparentWidgetActivity.instance
                    instance?.finish()
                }catch (e: Exception){
                    e.printStackTrace()
                }
                // For a fileName of a.mp4, this gives the Movies path plus /ScreenRecorder/a.mp4.
                // A missing extra appends the text null, because Kotlin string concatenation of
                // null does that.
                savedFilePath = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_MOVIES
                ).toString() + "/ScreenRecorder/" + intent.getStringExtra("fileName")

                // Launch a background job that shows the save dialog (VideoPreviewSetup) on the main
                // thread; once it completes, the dialog's native ad is checked and loaded.
                val deferred = CoroutineScope(Dispatchers.IO).launch { showSaveDialogOnMain(this@CustomServicesDialogActivity) }
                // invokeOnCompletion runs whether the job finished, failed or was cancelled, and
                // it may run on an IO thread, so the ad check is moved onto Dispatchers.Main.
                deferred.invokeOnCompletion {
                    CoroutineScope(Dispatchers.Main).launch { NativeAdVisibilityCheck(this@CustomServicesDialogActivity, null).invokeSuspend(Unit) }
                }
            }

        }catch (e: Exception){
            e.printStackTrace()
        }

    }


    companion object {
        const val defaultFlag = 0

        @JvmStatic
        fun loadNativeAd(context: CustomServicesDialogActivity) {
            try {
                if (!Applications.adShowing && (context).isNetworkAvailable()) {
                    // A holder shared with AdLoaderCallback, created empty here.
                    val adLoaderType = Ref.ObjectRef<Any?>()
                    val builder = AdLoader.Builder(context, Applications.remoteData!!.videoSavingDialogNative.id)
                    builder.forNativeAd(AdLoaderCallback(adLoaderType, 17, context))
                    builder.withAdListener(AdLoadListener(context, 1))

                    try {

                        // A RemoteException while setting the options is logged, and loading
                        // continues without them.
                        builder.delegate.setNativeAdOptions(
                            u8(
                                4,
                                false,
                                -1,
                                false,
                                1,
                                null,
                                true,
                                0, 0, false,
                                0
                            )
                        )
                    } catch (e: RemoteException) {
                        adlog.AdLog.warn("Failed to specify native ad options", e)
                    }

                    val adLoader = builder.build()
                    val requestBuilder = AdRequestData()
                    // Adds one fixed test-device id to the request.
                    requestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB")
                    val adRequest = AdRequestInfo(requestBuilder)

                    // This local shadows the context parameter. From here on, context means
                    // adLoader.context.
                    val context: Context = adLoader.context
                    z7_2.a(context)
                    // When both checks return true, the load runs on a background executor and the
                    // method returns. Otherwise it loads directly below.
                    if (W7_2.c.q() as Boolean) {
                        val flag = z7_2.ma
                        if (AdClient.instance.flags.get(flag) as Boolean) {
                            adutil.AdExecutors.background.execute(Rx(adLoader, 16, adRequest))
                            return
                        }
                    }

                    try {
                        // A RemoteException is logged and the load is not retried.
                        adLoader.delegate.loadAd(AdRequestParcel.create(context, adRequest))
                    } catch (e3: RemoteException) {
                        adlog.AdLog.error("Failed to load ad.", e3)
                    }

                } else {
                    // This branch sits outside the block that declares the shadowing local, so
                    // context here is the activity parameter.
                    context.adContainer?.visibility = View.GONE
                }
            }catch (e: Exception){
                e.printStackTrace()
            }

        }

    }

    override fun onDestroy() {
        // The flag is cleared on every destroy, whichever flow ran. Held dialogs are dismissed
        // before the window goes away.
        RecordingState.isSaveScreenShown = false
        if (helperDialog != null) {
            helperDialog!!.dismiss()
        }
        if (extraDialog != null) {
            extraDialog!!.dismiss()
        }
        if (screenshotDialog != null) {
            screenshotDialog!!.dismiss()
        }
        super.onDestroy()
    }
}
