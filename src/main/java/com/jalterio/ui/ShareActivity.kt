/*
 * Shows a shared file as a preview, either a video played in a VideoView or an image loaded with
 * Glide, and offers buttons that pass the file's URI to ShareVideos for several share targets.
 * onCreate binds the layout by hand and fails fast if a required view is absent, then sets up the
 * preview and the click handlers. Each onResume checks the remote hide flag and the network state
 * and, when both allow it, calls loadNativeAd, whose callback swaps the new ad into the template
 * view. Back presses go to InterstitialAdManager.showAdThen with markSeenAndGoBack as the
 * follow-up step, and share clicks and that back path both record the seen flag in AppPreferences.
 */
package com.jalterio.ui

import com.google.android.gms.ads.internal.client.AdRequestData
import com.google.android.gms.ads.internal.client.AdRequestParcel
import com.google.android.gms.ads.internal.client.AdRequestInfo
import com.google.android.gms.ads.internal.client.AdClient
import databinding.ShareBinding
import app.player.binding.AdLoadListener
import adutil.AdExecutors
import adlog.AdLog
import aglibs.loading.skeleton.layout.SkeletonRelativeLayout
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import ads.InterstitialAdManager
import androidx.appcompat.app.AppCompatActivity
import databinding.AdOverlayBinding
import com.bumptech.glide.Glide
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.internal.ads.Rx
import com.google.android.gms.internal.ads.W7_2
import com.google.android.gms.internal.ads.u8
import com.google.android.gms.internal.ads.z7_2
import com.google.android.material.appbar.MaterialToolbar
import com.jalterio.Applications
import com.jalterio.R
import helpers.PreferenceHelper
import prefs.AppPreferences
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBindings

class ShareActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any click handler can run, so handlers and markSeenAndGoBack can
     * rely on it being set.
     */
    lateinit var sharedPreference: AppPreferences
    private lateinit var homeButton: ImageView
    private lateinit var backButton: ImageView
    lateinit var playButton: ImageView
    lateinit var pauseButton: ImageView
    /**
     * Comes from the "videoUri" extra, or is empty when the extra is absent; its suffix alone
     * picks the preview mode.
     */
    lateinit var videoUri: String
    /**
     * Assigned only when every required view is found; otherwise onCreate throws before any code
     * reads it.
     */
    lateinit var shareBinding: ShareBinding
    // The native ad shown in the template, destroyed when a later resume's ad replaces it.
    private var shownNativeAd: NativeAd? = null

    /**
     * While the ad loading overlay is visible, back is ignored. Otherwise the default back step is
     * not called here; it happens only in markSeenAndGoBack, which the manager is given to run.
     */
    public override fun onBackPressed() {
        if (shareBinding.adLoadingView.root.visibility != View.VISIBLE) {
            // Creates the shared manager on first use and clears the static interstitialAd and
            // isLoading at that point, so a new instance starts with no cached ad and no load
            // marked in progress.
            if (InterstitialAdManager.instance == null) {
                val newInstance = InterstitialAdManager()
                InterstitialAdManager.interstitialAd = null
                InterstitialAdManager.isLoading = false
                InterstitialAdManager.instance = newInstance
            }
            val adManager = InterstitialAdManager.instance
            if (adManager != null) {
                shareBinding.adLoadingView.root.let {
                    adManager.showAdThen(this,
                        "ShareActivity",
                        it
                    ) {
                        markSeenAndGoBack()
                    }
                }
            }
        }
    }

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Inflates without a parent, so no parent layout params apply; the view is attached later
        // through setContentView.
        val view = layoutInflater.inflate(2131558439, null, false)
        // Binds the layout; missingId keeps the first required view that was not found
        var missingId = 0
        // Each lookup first stores its id in missingId, so an early return from the labelled block
        // leaves the id of the view that was not found. Only the views that the ShareBinding
        // constructor takes are kept in locals; the rest are only checked for presence.
        run bind@{
            missingId = R.id.homeButton
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.homeButton) == null) return@bind
            missingId = 2131361985
            val adContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131361985) ?: return@bind
            missingId = 2131362011
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362011) == null) return@bind
            missingId = 2131362023
            if (ViewBindings.findChildViewById<AppCompatButton>(view, 2131362023) == null) return@bind
            missingId = 2131362056
            val templateView = ViewBindings.findChildViewById<TemplateView>(view, 2131362056) ?: return@bind
            missingId = R.id.watsapp_layout
            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.watsapp_layout) == null) return@bind
            missingId = 2131362218
            if (ViewBindings.findChildViewById<ImageView>(view, 2131362218) == null) return@bind
            missingId = R.id.backButton
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.backButton) == null) return@bind
            missingId = 2131362263
            if (ViewBindings.findChildViewById<LinearLayout>(view, 2131362263) == null) return@bind
            missingId = 2131362283
            val loadingView = ViewBindings.findChildViewById<View>(view, 2131362283) ?: return@bind
            val adLoadingView = AdOverlayBinding.bind(loadingView)
            // Assumes the inflated root is a ConstraintLayout; any other root type throws a
            // ClassCastException here.
            val rootLayout = view as ConstraintLayout
            missingId = R.id.insta_layout
            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.insta_layout) == null) return@bind
            missingId = R.id.more_layout
            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.more_layout) == null) return@bind
            missingId = R.id.pauseButton
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.pauseButton) == null) return@bind
            missingId = R.id.playButton
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.playButton) == null) return@bind
            missingId = 2131362546
            val skeletonLayout =
                ViewBindings.findChildViewById<SkeletonRelativeLayout>(view, 2131362546) ?: return@bind
            missingId = 2131362616
            if (ViewBindings.findChildViewById<TextView>(view, 2131362616) == null) return@bind
            missingId = R.id.preview_image_view
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.preview_image_view) == null) return@bind
            missingId = 2131362667
            if (ViewBindings.findChildViewById<MaterialToolbar>(view, 2131362667) == null) return@bind
            missingId = R.id.preview_video_view
            if (ViewBindings.findChildViewById<VideoView>(view, R.id.preview_video_view) == null) return@bind
            missingId = R.id.fb_layout
            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.fb_layout) == null) return@bind
            // Reached only when every lookup succeeded, and missingId is reset to 0 afterwards so
            // the check below passes.
            shareBinding = ShareBinding(rootLayout, adContainer, templateView, adLoadingView, skeletonLayout, 20)
            missingId = 0
        }
        // For example, a layout without preview_video_view stops the block at that lookup, and the
        // exception message gives that resource's full name.
        if (missingId != 0) {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        setContentView(shareBinding.root)
        // The listener returns the insets unchanged, which replaces the view's own inset handling
        // without applying any padding.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.share_menu)) { _, insets ->
            insets
        }

        this.sharedPreference = AppPreferences(this)

        // An empty URI matches neither suffix branch below, so no preview is set up and both views
        // keep their layout visibility.
        this.videoUri = intent.getStringExtra("videoUri") ?: ""
        var stringExtra: String? = intent.getStringExtra("videoName")

        this.playButton = findViewById(R.id.playButton)
        this.pauseButton = findViewById(R.id.pauseButton)

        this.homeButton = findViewById(R.id.homeButton)
        this.backButton = findViewById(R.id.backButton)
        Log.d("ffffffffffffffff", "onCreate: ========" + this.videoUri)
        val imageView: ImageView =
           findViewById(R.id.preview_image_view)
        val videoView = findViewById<VideoView>(R.id.preview_video_view)
        // The suffix check ignores case, so "clip.MP4" plays as video and "photo.PNG" loads as an
        // image, while any other suffix leaves the preview untouched.
        if (videoUri.endsWith(".mp4", ignoreCase = true)){
            videoView.setVideoURI(Uri.parse(this.videoUri))
            videoView.visibility = View.VISIBLE
            imageView.visibility = View.GONE

            playButton.setOnClickListener {
                videoView.start()
            }

            // Swallows clicks while the loading overlay is shown
            shareBinding.adLoadingView.root.setOnClickListener{

            }
            // Both branches call pause: it runs when the video is playing, or otherwise when
            // canPause reports true.
            pauseButton.setOnClickListener {
                if (videoView.isPlaying){
                    videoView.pause()
                }else if (videoView.canPause()){
                    videoView.pause()
                }

            }

            videoView.setOnCompletionListener {
            }

        }else if (videoUri.endsWith(".jpg",ignoreCase = true) || videoUri.endsWith(".jpeg",ignoreCase = true) || videoUri.endsWith(".png",ignoreCase = true)){
            // The image branch hides the play button but leaves the pause button as laid out.
            videoView.visibility = View.GONE
            playButton.visibility = View.GONE
            imageView.visibility = View.VISIBLE
            Glide.with(this).load(Uri.parse(this.videoUri)).into(imageView)
        }

        // Finishes directly, without going through the interstitial step and without setting the
        // seen flag.
        backButton.setOnClickListener {
            this.finish()
        }

        // Finishes after starting MainActivity so this screen does not stay on the back stack.
        homeButton.setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            finish()
        }

        // Each share target sets the seen flag before it delegates, so the flag is written
        // whatever the share call then does. Each click uses a new ShareVideos instance with the
        // same URI.
        findViewById<LinearLayout>(R.id.watsapp_layout).setOnClickListener {
            sharedPreference.setSeen(true)
            ShareVideos().whatsApp(videoUri, this@ShareActivity)
        }
        findViewById<LinearLayout>(R.id.fb_layout).setOnClickListener {
            sharedPreference.setSeen(true)
            ShareVideos().fb(videoUri, this@ShareActivity)
        }
        findViewById<LinearLayout>(R.id.more_layout).setOnClickListener {
            sharedPreference.setSeen(true)

            ShareVideos().toOther(videoUri, this@ShareActivity, "")
        }
        findViewById<LinearLayout>(R.id.insta_layout).setOnClickListener {
            sharedPreference.setSeen(true)

            ShareVideos().insta(videoUri, this@ShareActivity)
        }
    }

    /** The back step run after the overlay: marks the screen seen, then goes back. */
    fun markSeenAndGoBack() {
        // Calls the superclass's back handling rather than this class's override, so it does not
        // start the interstitial flow again.
        sharedPreference.setSeen(true)
        super.onBackPressed()
    }

    /**
     * Requests a native ad only when no ad is showing and PreferenceHelper allows one; otherwise
     * it hides the ad container. The ad unit id comes from remoteData.languageNative. A null
     * remoteData throws at the !! operator, and the outer catch only prints the exception and
     * leaves the container's visibility unchanged.
     */
    fun loadNativeAd() {
        try {
            if (!Applications.adShowing && PreferenceHelper.canShowAd(this)) {
                var nativeAd: Any? = null
                val remoteData = Applications.remoteData!!
                val languageNative = remoteData.languageNative
                val id = languageNative.id

                val nativeAdLoaderBuilder = AdLoader.Builder(this, id)
                // Before taking the new ad, the callback destroys the one shown earlier, so at
                // most one NativeAd is held in shownNativeAd; the container is made visible only
                // once an ad has arrived.
                nativeAdLoaderBuilder.forNativeAd { ad ->
                    nativeAd = ad
                    shownNativeAd?.destroy()
                    shownNativeAd = ad
                    shareBinding.templateView.setNativeAd(ad)
                    shareBinding.adContainer.visibility = View.VISIBLE
                }
                nativeAdLoaderBuilder.withAdListener(AdLoadListener(this, 3))
                try {
                    // If setting the options throws a RemoteException, the error is only logged
                    // and the loader is still built and asked to load.
                    nativeAdLoaderBuilder.delegate.setNativeAdOptions(
                        u8(4, false, -1, false, 1, null, true, 0, 0, false, 0)
                    )
                } catch (e: RemoteException) {
                    AdLog.warn("Failed to specify native ad options", e)
                }
                val adLoader = nativeAdLoaderBuilder.build()
                val requestData = AdRequestData()
                requestData.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB")
                val request = AdRequestInfo(requestData)
                val adContext = adLoader.context
                z7_2.a(adContext)
                // When both flags are on, the request is sent from the background executor
                if (W7_2.c.q() as Boolean) {
                    if (AdClient.instance.flags.get(z7_2.ma) as Boolean) {
                        // It returns right after queueing, so the direct loadAd call below does
                        // not also run and the request goes out once.
                        AdExecutors.background.execute(Rx(adLoader, 16, request))
                        return
                    }
                }
                try {
                    // On a RemoteException the error is logged, and the container keeps whatever
                    // visibility it already had.
                    adLoader.delegate.loadAd(AdRequestParcel.create(adContext, request))
                } catch (e: RemoteException) {
                    AdLog.error("Failed to load ad.", e)
                }
            } else {
                shareBinding.adContainer.visibility = View.GONE
            }
        } catch (exception: java.lang.Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Runs on every return to the screen, so a new ad is requested each time the conditions hold.
     * The remote hide flag is checked before connectivity and hides the container regardless of
     * the network.
     */
    override fun onResume() {
        super.onResume()
        try {

            val adShowing = Applications.adShowing
            val remoteData = Applications.remoteData!!
            if (remoteData.languageNative.hide
            ) {
                shareBinding.adContainer.visibility = View.GONE
            } else {
                var isConnected = false
                try {
                    // A null or unavailable active network leaves isConnected false, and the
                    // container is then hidden below.
                    val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetwork = cm.activeNetworkInfo
                    if (activeNetwork != null && activeNetwork.isAvailable) {
                        isConnected = activeNetwork.isConnected
                    }
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }

                if (isConnected && !Applications.adShowing
                ) {
                    loadNativeAd()
                } else {
                    shareBinding.adContainer.visibility = View.GONE
                }
            }
        } catch (exception: Exception) {
            // Any failure here, including a null remoteData, hides the ad container.
            shareBinding.adContainer.visibility = View.GONE
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Lets static callers run the same seen-then-back step on a given instance.
         */
        @JvmStatic
        fun markSeenAndGoBack(activity: ShareActivity) = activity.markSeenAndGoBack()
    }
}
