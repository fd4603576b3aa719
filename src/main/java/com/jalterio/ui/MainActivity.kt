/*
 * Main screen of the app. It inflates its layout by hand into a MainBinding kept in the companion,
 * shows tab fragments in the page container, and runs a bottom navigation, a native ad, an
 * adaptive banner and a rotating promo image. onCreate applies the saved language before
 * super.onCreate and builds the binding. It then loads ads only when remote config allows it, no
 * ad is showing and a network is up, checks for app updates and may start the home foreground
 * service. onResumeFragments and onResume then refresh the home recording controls, the shimmer
 * and the promo image, all through static bindings that onCreate sets.
 */
package com.jalterio.ui

import helpers.MainScreen
import listeners.PromoAppClickListener
import prefs.AppPreferences
import state.RecordingState
import listeners.AppUpdateCheckListener
import helpers.PreferenceHelper
import androidx.core.content.ContextCompat
import tasks.ResetFlagRunnable
import databinding.HomeBinding
import analytics.AnalyticsLogger
import databinding.AdOverlayBinding as IncludedLayoutBinding
import aglibs.loading.skeleton.layout.SkeletonRelativeLayout
import android.Manifest
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import ads.InterstitialAdManager
import com.google.android.gms.ads.internal.client.AdClient
import com.google.android.gms.ads.internal.client.AdRequestInfo
import com.google.android.gms.ads.internal.client.AdRequestData
import com.google.android.gms.ads.internal.client.AdRequestParcel
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.tasks.TaskExecutors
import databinding.RecordingsBinding
import com.google.android.gms.internal.ads.Rx
import databinding.MainBinding
import com.google.android.gms.internal.ads.W7_2
import com.google.android.gms.internal.ads.u8
import com.google.android.gms.internal.ads.z7_2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textview.MaterialTextView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.galdavan.ScreenRecordService
import com.jalterio.Applications
import com.jalterio.R
import com.jalterio.services.HomeForegroundService
import adutil.AdExecutors
import adlog.AdLog
import app.tabs.ActionClickListener
import app.tabs.HomeFragment
import app.tabs.RecordingFragment
import k.a_2 as ResultContract
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.AppCompatActivity
import app.ui.listeners.AppUpdateHandler
import app.ui.listeners.BillingCallback
import app.ui.listeners.MainMenuTask
import app.ui.listeners.NativeAdLoadListener
import app.ui.listeners.MainNavigationListener
import androidx.fragment.app.Fragment
import java.util.Locale

class MainActivity : AppCompatActivity(),
    View.OnClickListener {
    private var adsLoading = false
    private lateinit var adView: AdView
    private var isFirstLaunch = false
    private lateinit var sharedPreference: AppPreferences
    private var promoIndex = 0
    private var isPromoShown = false
    /**
     * Set in onResume to the store link for the image now shown; PromoAppClickListener is given
     * this activity.
     */
    var promoUrl = ""

    /**
     * Indexed by promoIndex in onResume, whose when covers 0 to 3 for these four entries, so a new
     * image also needs a new branch there.
     */
    private val promoImageIds = arrayOf(
        R.drawable.photorecovery,
        R.drawable.qrrecover,
        R.drawable.eqqualizer,R.drawable.msgrecover
    )
    private var isUpdateChecked = false


    /**
     * A launcher with an empty result callback. It is created as a property initializer, so it is
     * registered during construction, before the activity is started, as registerForActivityResult
     * requires.
     */
    private val startForActivity =
        registerForActivityResult(ResultContract(2)) { }

    /**
     * Two more launchers with navigation listeners, also registered during construction; the
     * launchers they return are not kept.
     */
    init {
        registerForActivityResult(ResultContract(2), MainNavigationListener(this, 1))
        registerForActivityResult(ResultContract(2), MainNavigationListener(this, 2))
    }

    /**
     * Counts back presses on the home fragment; onBackPressed shows how it moves between 0 and 1.
     */
    private var exitTapCount = 0
    /**
     * Set in onCreate's update check, inside a try; onDestroy tests isInitialized because creation
     * can fail there.
     */
    lateinit var appUpdateManager: AppUpdateManager

    /**
     * Runs after onCreate, which has already inflated HomeFragment.homeBinding that is read below.
     */
    override fun onResumeFragments() {
        super.onResumeFragments()


        val prefs = PreferenceHelper.getDefaultSharedPreferences(this)
        Log.d("dddssdsd", "onCreateView:====="+prefs.getString("key_start_timer", null)+" ")
        // While recording, the view work is deferred: ResetFlagRunnable(5) runs after
        // ScreenRecordService.resetDelay ms on the main looper. When not recording, the start
        // button is shown and the recording card is hidden at once.
        if (RecordingState.isRecording) {
            Handler(Looper.getMainLooper()).postDelayed(ResetFlagRunnable(5), ScreenRecordService.resetDelay)

        } else {
            (HomeFragment.homeBinding.startButton as ImageView).visibility = View.VISIBLE
            HomeFragment.homeBinding.recordingCard.visibility = View.GONE
        }
        Log.d(
            "dfsdsfdfsfddfs",
            "onResumeFragments:============="+ ScreenRecordService.resetDelay+" "
        )

    }


    /**
     * activeNetworkInfo is null when there is no default network, which gives false; a connection
     * still connecting counts as available.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnectedOrConnecting
    }

    fun loadBannerAd() {
        val binding: MainBinding = MainScreen.binding()
        // Content is shown and the loading placeholder hidden before the ad request goes out.
        binding.bannerContentLayout.visibility = View.VISIBLE
        binding.bannerLoadingLayout.visibility = View.GONE
        try {
            val bannerView = AdView(this)
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)

            val widthPixels = outMetrics.widthPixels.toFloat()
            val density = outMetrics.density

            // The container is 0 wide before layout, as when this is called from onCreate, so the
            // screen width is used instead. Example: 1080 px at density 2.75 gives 1080 / 2.75 =
            // 392.7, truncated to 392 dp for the anchored adaptive size.
            var adWidthPixels = binding.bannerContainer.width.toFloat()

            if (adWidthPixels == 0f) {
                adWidthPixels = widthPixels
            }
            val adWidth = (adWidthPixels / density).toInt()
            bannerView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth))
            // A null remote config throws here and the catch swallows it, so adView is assigned
            // only when every step above succeeded.
            bannerView.setAdUnitId(Applications.remoteData!!.mainBanner.id)
            adView = bannerView
        } catch (_: Exception) {
        }
        binding.bannerContainer.addView(adView)
        val adRequestBuilder = AdRequest.Builder()

        val adRequest = adRequestBuilder.build()

        adView.setAdListener(NativeAdLoadListener(0))
        adView.loadAd(adRequest)
    }

    /**
     * replace removes any fragment in the page container. commitAllowingStateLoss does not throw
     * after state is saved, but the change can be lost if the activity is restored.
     */
    fun showFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.page_container, fragment, null)
        transaction.commitAllowingStateLoss()
    }

    /**
     * Loads only when no ad is showing and a network is up; otherwise the native container is
     * hidden so no empty slot stays on screen.
     */
    fun loadNativeAd() {
        if (!Applications.adShowing && isNetworkAvailable()) {
            Log.d("nativeadload", "loadNativeAd: inside")
            var loadedAd: Any? = null
            val adLoaderBuilder = AdLoader.Builder(this,
                Applications.remoteData!!.mainNative.id
            )
            // Each loaded ad goes straight into the template view of the current binding.
            adLoaderBuilder.forNativeAd { ad ->
                loadedAd = ad
                MainScreen.binding().nativeTemplate.setNativeAd(ad)
            }
            adLoaderBuilder.withAdListener(NativeAdLoadListener(1))
            // If setting the options fails with a RemoteException, it is only logged and loading
            // goes on without them.
            try {
                adLoaderBuilder.delegate.setNativeAdOptions(u8(4, false, -1, false, 1, null, true, 0, 0, false, 0))
            } catch (e: RemoteException) {
                AdLog.warn("Failed to specify native ad options", e)
            }
            val adLoader = adLoaderBuilder.build()

            val requestBuilder = AdRequestData()
            requestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB")
            val adRequest = AdRequestInfo(requestBuilder)
            val context = adLoader.context
            z7_2.a(context)
            // Load on a background executor when the flags say so
            if (W7_2.c.q() as Boolean) {
                val flag = z7_2.ma
                if (AdClient.instance.flags.get(flag) as Boolean) {
                    // The early return keeps the direct load below from also running, so each call
                    // issues one request.
                    AdExecutors.background.execute(Rx(adLoader, 16, adRequest))
                    return
                }
            }
            // Direct load path: a RemoteException is logged with no retry, and the native
            // container stays visible.
            try {
                adLoader.delegate.loadAd(AdRequestParcel.create(context, adRequest))
            } catch (e: RemoteException) {
                AdLog.error("Failed to load ad.", e)
            }
        } else {
            MainScreen.binding().nativeAdContainer.visibility = View.GONE
        }
    }

    /**
     * Back does nothing while the ad overlay is visible. On the home fragment, the first press
     * shows a toast and moves the count from 0 to 1. The second press resets it to 0, finishes the
     * task's activities, then raises it to 1. On any other fragment, back returns to a new
     * HomeFragment.
     */
    override fun onBackPressed() {

        val selectedFragmentId = supportFragmentManager.findFragmentById(R.id.page_container)

        if (MainScreen.binding().adLayout.root.visibility == View.VISIBLE) {

        } else {
            if (selectedFragmentId is HomeFragment) {
                // Keeps the bottom bar on the main menu item before the exit logic runs.
                MainScreen.binding().bottomNavigation.selectedItemId = R.id.mainMenu
                if (exitTapCount == 0) {
                    Toast.makeText(this, "Tap again to exit", Toast.LENGTH_SHORT).show()
                } else if (exitTapCount == 1) {
                    exitTapCount = 0
                    finishAffinity()
                }
                exitTapCount++
            } else {
                val fragment = HomeFragment()
                MainScreen.binding().bottomNavigation.selectedItemId = R.id.mainMenu
                val transaction = supportFragmentManager.beginTransaction()
                transaction.replace(R.id.page_container, fragment, null)
                // Plain commit throws if called after state is saved, unlike showFragment.
                transaction.commit()
            }
        }
    }


    /**
     * Both handled ids create the interstitial manager on first use, show an ad over the overlay
     * layout, and then run MainMenuTask. They differ only in the task index, 5 or 0. Any other id
     * does nothing, and any exception re-enables the settings and premium buttons.
     */
    override fun onClick(view: View) {
        try {
            when (view.id) {
                R.id.rateImg -> {
                    // Clearing interstitialAd and isLoading before publishing the instance starts
                    // the new manager with no cached ad and no load in progress.
                    if (InterstitialAdManager.instance == null) {
                        val adManager = InterstitialAdManager()
                        InterstitialAdManager.interstitialAd = null
                        InterstitialAdManager.isLoading = false
                        InterstitialAdManager.instance = adManager
                    }
                    if (InterstitialAdManager.instance == null) {
                        return
                    }

                    InterstitialAdManager.instance?.showAdThen(
                    this,
                    "MainActivity",
                    MainScreen.binding().adLayout.root,
                    MainMenuTask(this, 5)
                )
                }
                R.id.shareImg -> {
                    if (InterstitialAdManager.instance == null) {
                        val adManager = InterstitialAdManager()
                        InterstitialAdManager.interstitialAd = null
                        InterstitialAdManager.isLoading = false
                        InterstitialAdManager.instance = adManager
                    }
                    if (InterstitialAdManager.instance == null) {
                        return
                    }
                    InterstitialAdManager.instance?.showAdThen(
                    this,
                    "MainActivity",
                    MainScreen.binding().adLayout.root,
                    MainMenuTask(this, 0)
                )
                }
            }

        } catch (e: java.lang.Exception) {
            MainScreen.binding().settingsButton.isEnabled = true
            MainScreen.binding().premiumButton.isEnabled = true
            e.printStackTrace()
        }

    }

    /**
     * Order matters: the locale must be set before super.onCreate, and the binding must be
     * assigned before any MainScreen.binding() call.
     */
    @SuppressLint("InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing remote config throws NullPointerException here, which is only printed, and the
        // template keeps its color.
        try {
            TemplateView.i = Applications.remoteData!!.mainNative.cta_color
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //Shared preference for language code
        sharedPreference =AppPreferences(this)


        // The locale is set before super.onCreate and inflation, so views load in the saved
        // language; a null language leaves the system locale.
        sharedPreference.getLanguage()?.let {
            val locale = Locale(it)
            Locale.setDefault(locale)
            val config = Configuration()
            config.setLocale(locale)
            resources.updateConfiguration(config, resources.displayMetrics)
        }







        super.onCreate(savedInstanceState)

        Log.d("isisisisisiisisis", "onreate:=======================create============= ")
        // setDefaultNightMode is process-wide, so every activity is forced into light mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // With a null parent the root's layout_ attributes are not applied; setContentView(View)
        // later gives it match_parent size.
        val root = layoutInflater.inflate(2131558429, null, false)
        // Throws NullPointerException with the resource name, so a layout missing any listed view
        // fails in onCreate rather than later. The Nothing return lets ?: give a non-null view.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // Each lookup checks that the view exists and casts it; a view of another type throws
        // ClassCastException from the as.
        val premiumButton = RecordingState.findChildViewById(root, 2131361943) as ImageView? ?: missingView(2131361943)
        val settingsButton = RecordingState.findChildViewById(root, 2131361945) as ImageView? ?: missingView(2131361945)
        val adNativeContainer = RecordingState.findChildViewById(root, 2131361985) as ConstraintLayout? ?: missingView(2131361985)
        // Views that are not passed to MainBinding must still exist, or missingView throws.
        RecordingState.findChildViewById(root, 2131362023) as AppCompatButton? ?: missingView(2131362023)
        val nativeTemplate = RecordingState.findChildViewById(root, 2131362056) as TemplateView? ?: missingView(2131362056)
        val bannerContainer = RecordingState.findChildViewById(root, 2131362162) as FrameLayout? ?: missingView(2131362162)
        RecordingState.findChildViewById(root, 2131362165) as MaterialTextView? ?: missingView(2131362165)
        RecordingState.findChildViewById(root, 2131362218) as ImageView? ?: missingView(2131362218)
        RecordingState.findChildViewById(root, 2131362248) as LinearLayout? ?: missingView(2131362248)
        val loadingLayout = RecordingState.findChildViewById(root, 2131362252) as LinearLayout? ?: missingView(2131362252)
        val contentLayout = RecordingState.findChildViewById(root, 2131362253) as LinearLayout? ?: missingView(2131362253)
        val includedView = RecordingState.findChildViewById(root, 2131362283) ?: missingView(2131362283)
        // The included layout is wrapped in its own binding, which MainBinding exposes as
        // adLayout.
        val includedLayout = IncludedLayoutBinding.bind(includedView)
        RecordingState.findChildViewById(root, 2131362285) as TextView? ?: missingView(2131362285)
        RecordingState.findChildViewById(root, 2131362293) as ConstraintLayout? ?: missingView(2131362293)
        val promoImage = RecordingState.findChildViewById(root, 2131362294) as ImageView? ?: missingView(2131362294)
        RecordingState.findChildViewById(root, 2131362461) as ProgressBar? ?: missingView(2131362461)
        val bannerAdLayout = RecordingState.findChildViewById(root, 2131362491) as RelativeLayout? ?: missingView(2131362491)
        val shimmerLayout = RecordingState.findChildViewById(root, 2131362539) as ShimmerFrameLayout? ?: missingView(2131362539)
        val skeletonLayout = RecordingState.findChildViewById(root, 2131362546) as SkeletonRelativeLayout? ?: missingView(2131362546)
        val bottomNavigation = RecordingState.findChildViewById(root, 2131362600) as BottomNavigationView? ?: missingView(2131362600)
        RecordingState.findChildViewById(root, 2131362616) as TextView? ?: missingView(2131362616)
        RecordingState.findChildViewById(root, 2131362632) as TextView? ?: missingView(2131362632)
        RecordingState.findChildViewById(root, 2131362667) as LinearLayout? ?: missingView(2131362667)
        val dividerView = RecordingState.findChildViewById(root, 2131362724) ?: missingView(2131362724)
        val pageContainer = RecordingState.findChildViewById(root, 2131362735) as FrameLayout? ?: missingView(2131362735)

        // Arguments must keep the MainBinding constructor order; the companion binding is assigned
        // here, before the first MainScreen.binding() call below.
        binding = MainBinding(
            root as ConstraintLayout, premiumButton, settingsButton, adNativeContainer, nativeTemplate,
            bannerContainer, loadingLayout, contentLayout, includedLayout, promoImage,
            bannerAdLayout, shimmerLayout, skeletonLayout, bottomNavigation, dividerView, pageContainer
        )

        setContentView(MainScreen.binding().root)
        // Static reference to this activity, replaced by each later onCreate.
        instance = this



        // Any exception, a null remote config included, hides the native container, as does a hide
        // flag, an ad showing or no network.
        try {
            if (!Applications.remoteData!!.mainNative.hide && !Applications.adShowing && isNetworkAvailable()) {
                Log.d("nativeadload","onAdFailedToLoad: ccccccccccccccccccccccccccccccccccc")

                loadNativeAd()
            } else {
                MainScreen.binding().nativeAdContainer.visibility =
                    View.GONE
            }
        } catch (e: Exception) {
            MainScreen.binding().nativeAdContainer.visibility =
                View.GONE
        }
        // Same rule for the banner, except that the whole banner ad layout is hidden.
        try {
            if (!Applications.remoteData!!.mainBanner.hide && !Applications.adShowing && isNetworkAvailable()) {
                loadBannerAd()
            } else {
                MainScreen.binding().bannerAdLayout.visibility =
                    View.GONE
            }
        } catch (e: Exception) {
            MainScreen.binding().bannerAdLayout.visibility =
                View.GONE
        }
        AnalyticsLogger.logEvent(this,"Home_onCreate")

        try {
            // A failure here is only logged and leaves MainScreen.videoPlayerBannerId at its
            // previous value.
            MainScreen.videoPlayerBannerId = Applications.remoteData!!.videoPlayerBanner.id
            Log.d("TAG11", "onCreate:========="+MainScreen.videoPlayerBannerId+"====="+Applications.remoteData!!.videoPlayerBanner.hide+" ")


        }catch (e:Exception){
            Log.d("TAG11", "onCreate: ")
        }

        // These bindings are inflated before the first fragment is shown, so onResumeFragments can
        // read HomeFragment.homeBinding.
        RecordingFragment.binding = RecordingsBinding.inflate(this.layoutInflater)
        HomeFragment.homeBinding = HomeBinding.inflate(layoutInflater)
        MainScreen.binding().adLayout.root.setOnClickListener(ActionClickListener(3))
        // First page; the transaction is committed asynchronously.
        showFragment(HomeFragment())

        MainScreen.binding().bottomNavigation.setOnItemSelectedListener(
            MainNavigationListener(
                this,
                0
            )
        )

        // Both buttons route their clicks to onClick above.
        MainScreen.binding().settingsButton.setOnClickListener(this)
        MainScreen.binding().premiumButton.setOnClickListener(this)

        // The flag is set to true on every creation; apply writes it asynchronously.
        val firstTime = sharedPreference.editor as SharedPreferences.Editor
        firstTime.putBoolean("First_come_in_app", true)
        firstTime.apply()





        try {
            // The success callback runs on the main thread. A RuntimeException during setup is
            // printed and shows a toast, and appUpdateManager may stay unset.
            appUpdateManager = AppUpdateManagerFactory.create(this)
            val appUpdateInfoTask = appUpdateManager.appUpdateInfo
            Log.d("forceAppUpdate", "Checking for updates")
            appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, BillingCallback(AppUpdateCheckListener(7,this)))
            // Paired with the unregister in onDestroy.
            appUpdateManager.registerListener(installStateListener)
        } catch (e: RuntimeException) {
            e.printStackTrace()
            Toast.makeText(this, "No Update Available!", Toast.LENGTH_SHORT).show()
        }
        // The cached recording flag is refreshed from the running services on each creation.
        RecordingState.isRecording = isServiceRunning(
            this@MainActivity,
            ScreenRecordService::class.java
        )

        // The home service starts only when neither service runs and both notification and storage
        // read permissions (video media on API 33+) are granted.
        if (!isServiceRunning(this, HomeForegroundService::class.java)) {
            if (!isServiceRunning(this, ScreenRecordService::class.java)) {
                if (ContextCompat.checkSelfPermission(
                        this@MainActivity,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    if (ContextCompat.checkSelfPermission(
                            this@MainActivity,
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_VIDEO else Manifest.permission.READ_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {

                        ContextCompat.startForegroundService(this, Intent(this@MainActivity, HomeForegroundService::class.java))

                    }
                }
            }
        }

        // The listener is given this activity, where promoUrl holds the link set in onResume.
        MainScreen.binding().promoImage.setOnClickListener(
            PromoAppClickListener(
                7,
                this
            )
        )
        // The premium button is hidden while an ad is showing.
        if (Applications.adShowing){
            MainScreen.binding().premiumButton.visibility = View.GONE
        }
    }






    override fun onDestroy() {
        // The install-state listener holds this activity, so it leaves the registry with it.
        if (::appUpdateManager.isInitialized) {
            appUpdateManager.unregisterListener(installStateListener)
        }
        // The listener is unregistered first, before the activity is torn down.
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        try {
            val shimmerFrameLayout: ShimmerFrameLayout = MainScreen.binding().shimmerLayout
            // Shows the shimmer and starts its animation when it is not yet running.
            shimmerFrameLayout.showShimmer(true)

            // ResetFlagRunnable(4) is posted to the main looper to run 2500 ms after each resume.
            Handler(Looper.getMainLooper()).postDelayed(ResetFlagRunnable(4), 2500)

            // Rotate the promoted app banner
            when (promoIndex) {
                // Trace: the first resume shows image 0 and moves to 1, and the fourth shows image
                // 3 and resets to 0, so the cycle repeats every four resumes. promoIndex is an
                // instance field, so a recreated activity starts again at 0.
                0 -> {
                    MainScreen.binding().promoImage.setImageResource(promoImageIds[0])
                    promoUrl = "https://play.google.com/store/apps/details?id=com.example.firstapp"
                    promoIndex++
                }
                1 -> {
                    MainScreen.binding().promoImage.setImageResource(promoImageIds[1])
                    promoUrl = "https://play.google.com/store/apps/details?id=com.example.secondapp"
                    promoIndex++
                }
                2 -> {
                    MainScreen.binding().promoImage.setImageResource(promoImageIds[2])
                    promoUrl = "https://play.google.com/store/apps/details?id=com.example.thirdapp"
                    promoIndex++
                }
                3 -> {
                    MainScreen.binding().promoImage.setImageResource(promoImageIds[3])
                    promoUrl = "https://play.google.com/store/apps/details?id=com.example.fourthapp"
                    promoIndex = 0 // Reset to the first image
                }
            }




        } catch (e: Exception) {
            e.printStackTrace()
        }
        Log.d("isisisisisiisisis", "onResume:======================="+"REsume"+"============= ")


        try {
            // Both buttons are re-enabled on every resume, as in onClick's error path.
            MainScreen.binding().settingsButton.isEnabled = true
            MainScreen.binding().premiumButton.isEnabled = true
            val homeClicked = (sharedPreference.preferences as SharedPreferences).getBoolean("isHomeClicked", false)

            // The isHomeClicked flag is cleared once read, so this branch runs only on the first
            // resume after it is set.
            if (homeClicked) {
                sharedPreference.setHomeClicked(false)
                (sharedPreference.preferences as SharedPreferences).getInt("tabValue", 0)
            }

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }





    /**
     * Built during construction with this activity; it is used only by register in onCreate and
     * unregister in onDestroy.
     */
    private val installStateListener = AppUpdateHandler(this)

    @JvmField var homeTabSelected = false
    @JvmField var savedVideosTabSelected = false
    @JvmField var galleryTabSelected = false
    @JvmField var recordingsTabSelected = false

    companion object {
        @JvmField var launchFlag = false
        /**
         * Assigned in onCreate from the hand-built views and never reset here.
         */
        @JvmField var binding: MainBinding? = null
        @JvmField var instance: MainActivity? = null
        @JvmField var startInProgress = false

        /**
         * Scans the running services and compares fully qualified class names; Int.MAX_VALUE
         * requests no limit, and no match returns false. On Android 8.0 and later,
         * getRunningServices returns only the calling app's own services.
         */
        @JvmStatic
        fun isServiceRunning(
            context: Context,
            serviceClass: Class<*>
        ): Boolean {

            val manager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

            for (service in manager.getRunningServices(Int.MAX_VALUE)) {
                if (service.service.className == serviceClass.name) {
                    return true
                }
            }
            return false
        }
    }


}
