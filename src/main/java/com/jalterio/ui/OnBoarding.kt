/*
 * Shows the onboarding screen: a two-image pager with a next button, plus a slot for a native ad.
 * onCreate binds the views by hand, fills the pager, preloads an interstitial for users without
 * ad-free, and asks for notification permission on Android 13+. onResume then decides whether the
 * native-ad slot is filled or collapsed, and loadNativeAd builds and sends the ad request. Both ad
 * paths read the shared Applications.adShowing and Applications.remoteData. onCreate must set
 * binding before onResume or loadNativeAd run, because both touch binding.adContainer.
 */
package com.jalterio.ui

import listeners.OnboardingNextClickListener
import prefs.AppPreferences
import ads.OnboardingNativeAdCallback
import state.RecordingState
import helpers.PreferenceHelper
import app.player.binding.AdLoadListener
import androidx.core.content.ContextCompat as PermissionCompat
import kotlin.jvm.internal.Ref.ObjectRef
import analytics.AnalyticsLogger
import androidx.core.view.ViewCompat as ViewCompatApi
import aglibs.loading.skeleton.layout.SkeletonRelativeLayout
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.DataSetObservable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import ads.InterstitialAdManager
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.ads.internal.client.AdClient
import com.google.android.gms.ads.internal.client.AdRequestData
import com.google.android.gms.ads.internal.client.AdRequestInfo
import com.google.android.gms.ads.internal.client.AdRequestParcel
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.internal.ads.Rx
import com.google.android.gms.internal.ads.W7_2
import com.google.android.gms.internal.ads.u8
import com.google.android.gms.internal.ads.w7
import com.google.android.gms.internal.ads.z7_2
import com.jalterio.Applications
import com.jalterio.R
import results.NotificationPermissionCallback
import adutil.AdExecutors
import adlog.AdLog
import adapter.SwitchDispatcher as InsetsListener
import androidx.activity.result.ActivityResultLauncher as ActivityLauncher
import k.a_2 as PermissionContract
import androidx.appcompat.app.AppCompatActivity
import app.ui.listeners.OnboardingAdStateListener
import databinding.OnboardingBinding
import adapter.OnboardingPagerAdapter

class OnBoarding : AppCompatActivity() {
    /**
     * Assigned in onCreate only, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: OnboardingBinding
    companion object { @JvmField val initialPage = 0 }
    private var pagerAdapter: OnboardingPagerAdapter? = null
    /**
     * Registered in onCreate because an activity must register result launchers before it reaches
     * STARTED. It is launched with POST_NOTIFICATIONS.
     */
    lateinit var permissionLauncherNoti: ActivityLauncher<String>

    /**
     * Built when the activity is constructed and attached to the pager at the end of onCreate.
     */
    private val pageChangeListener = OnboardingAdStateListener(this)

    lateinit var  sharedPreference: AppPreferences

    /**
     * Any exception is printed and swallowed, so a failed request leaves adContainer as it was.
     * This includes a null remoteData hitting the !! below.
     */
    fun loadNativeAd() {
        try {

            // A native ad is requested only when no other ad is on screen and
            // PreferenceHelper.canShowAd allows it; otherwise the ad container is collapsed
            // instead of left empty.
            if (!Applications.adShowing && PreferenceHelper.canShowAd(this)) {
                // Starts out holding null and is handed to the ad callback, which can fill it.
                val  nativeAd = ObjectRef<Any?>()
                // The !! throws if remote config is not loaded yet; the outer catch absorbs it.
                val id=Applications.remoteData!!.onboardingNative.id
                val builder = AdLoader.Builder(this, id)
                builder.forNativeAd(OnboardingNativeAdCallback(nativeAd,18,this))
                builder.withAdListener(
                    AdLoadListener(this,2)
                )
                // A RemoteException here is only logged; the loader is still built and a load is
                // still attempted.
                try {
                    builder.delegate.setNativeAdOptions(u8(4, false, -1, false, 1, null, true, 0, 0, false, 1 - 1))
                } catch (e: RemoteException) {
                    AdLog.warn("Failed to specify native ad options", e)
                }
                val build: AdLoader = builder.build()
                val requestData = AdRequestData()
                requestData.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB")
                // The request wraps requestData, including its test-device list.
                val request = AdRequestInfo(requestData)
                val context: Context = build.context
                z7_2.a(context)
                // When both checks return true, the load runs on AdExecutors.background and the
                // method returns, so the direct delegate load below is skipped.
                if (W7_2.c.q() as Boolean) {
                    val flag: w7 = z7_2.ma
                    if (AdClient.instance.flags.get(flag) as Boolean) {
                        AdExecutors.background.execute(Rx(build, 16, request))
                        return
                    }
                }
                try {
                    // This is the direct path taken when either check above is false.
                    build.delegate.loadAd(AdRequestParcel.create(context, request))
                } catch (e: RemoteException) {
                    AdLog.error("Failed to load ad.", e)
                }
            }else{
                (binding.adContainer as ConstraintLayout).visibility= View.GONE
            }

        } catch (e: Exception) {
            // Errors are printed, not rethrown.
            e.printStackTrace()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {

        // This runs before super.onCreate and before the layout is inflated below. A failure here,
        // such as a null remoteData, is only printed.
        try {
            TemplateView.i=Applications.remoteData!!.onboardingNative.cta_color
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onCreate(savedInstanceState)

        // Binds the layout's views, failing on the first one that is missing
        val view = layoutInflater.inflate(2131558430, null, false)
        val nextStep = RecordingState.findChildViewById(view, 2131361916) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131361916))
        val idViewPager = RecordingState.findChildViewById(view, 2131361917) as ViewPager?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131361917))
        val adContainer = RecordingState.findChildViewById(view, 2131361985) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131361985))
        // This view is checked for presence but not kept in the binding.
        RecordingState.findChildViewById(view, 2131362023) as AppCompatButton?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362023))
        val imageView = RecordingState.findChildViewById(view, 2131362055) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362055))
        val templateView = RecordingState.findChildViewById(view, 2131362056) as TemplateView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362056))
        RecordingState.findChildViewById(view, 2131362218) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362218))
        // The inflated root must itself be a ConstraintLayout, or this cast throws
        // ClassCastException.
        val root = view as ConstraintLayout
        val skeletonLayout = RecordingState.findChildViewById(view, 2131362546) as SkeletonRelativeLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362546))
        RecordingState.findChildViewById(view, 2131362616) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362616))

        // Only seven views go into the binding; the three looked up without a variable are left
        // out.
        val onboardingBinding = OnboardingBinding()
        onboardingBinding.root = root
        onboardingBinding.nextStep = nextStep
        onboardingBinding.idViewPager = idViewPager
        onboardingBinding.adContainer = adContainer
        onboardingBinding.imageView = imageView
        onboardingBinding.templateView = templateView
        onboardingBinding.skeletonLayout = skeletonLayout
        binding = onboardingBinding
        setContentView(binding.root as ConstraintLayout)

        // The lookup runs after setContentView, so it searches the layout set just above.
        val mainView = findViewById<View>(R.id.main)
        val insetsListener = InsetsListener(17)
        ViewCompatApi.setOnApplyWindowInsetsListener(mainView, insetsListener)

        // This must be created before the isAdFree check below.
        sharedPreference = AppPreferences(this)

        val adapter = OnboardingPagerAdapter()
        DataSetObservable()
        adapter.context = this
        // Only these two drawables are handed to the pager.
        adapter.images = intArrayOf(R.drawable.am_screen_video2, R.drawable.am_screen_video3)
        pagerAdapter = adapter

            // The shared InterstitialAdManager instance is set up only for users without ad-free; any exception is
            // swallowed so onboarding still opens.
            if (!sharedPreference.isAdFree()) {
                try {
                        // Creates the shared instance on first use
                        if (InterstitialAdManager.instance == null) {
                            val instance = InterstitialAdManager()
                            // The static ad state is cleared before the new instance is published,
                            // so the instance never pairs with a stale ad.
                            InterstitialAdManager.interstitialAd = null
                            InterstitialAdManager.isLoading = false
                            InterstitialAdManager.instance = instance
                        }
                        // This runs on every onCreate, even when the instance already existed.
                        InterstitialAdManager.loadAd(this)
                } catch (_: Exception) {
                }
            }


        permissionLauncherNoti = registerForActivityResult(
            PermissionContract(1), NotificationPermissionCallback(6, this)
        ) as ActivityLauncher<String>

        intent.getStringExtra("show")

        // POST_NOTIFICATIONS is only a runtime permission from API 33 (TIRAMISU). On older
        // versions nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (PermissionCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // This is true after an earlier denial. In that case the user is sent to settings
                // instead of being prompted again.
                if (shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS)) {
                    AlertDialog.Builder(this)
                        .setTitle("Permission Required")
                        .setMessage("To proceed, you need to grant camera permission. Do you want to go to app settings?")
                        .setPositiveButton("Settings") { _, _ ->
                            val intent = Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", packageName, null)
                            )
                            startActivity(intent)
                        }
                        .setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
                        .show()
                } else {
                    // This covers the first request. After a permanent denial the rationale check
                    // is also false, and the system returns the result without showing a prompt.
                    permissionLauncherNoti.launch(android.Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }

        val pager = binding.idViewPager as ViewPager
        // The adapter is set before the listener and click handler are wired.
        pager.adapter = pagerAdapter
        // The listener is appended, so existing entries are kept.
        pager.addOnPageChangeListener(pageChangeListener)
        (binding.nextStep as TextView).setOnClickListener(OnboardingNextClickListener(8, this))
        // The event is logged once per onCreate, so a recreated activity logs it again.
        AnalyticsLogger.logEvent(this,"OB_onCreate")
    }

    /**
     * This runs after onCreate and on every return to the foreground, so the native ad can be
     * requested again each time.
     */
    override fun onResume() {
        super.onResume()
        try {
            // If remoteData is null the !! throws, and the catch below collapses the ad container.
            if (!Applications.remoteData!!.onboardingNative.hide) {
                val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                // This is null when there is no active network, and that case also collapses the
                // container.
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting) {
                    (binding.adContainer as ConstraintLayout).visibility = View.GONE
                } else {
                    // adShowing is checked here and again inside loadNativeAd. The early return
                    // skips the load.
                    if (Applications.adShowing) {
                        (binding.adContainer as ConstraintLayout).visibility = View.GONE
                        return
                    }
                    loadNativeAd()
                }
            } else {
                (binding.adContainer as ConstraintLayout).visibility = View.GONE
            }

        } catch (e: Exception) {
            (binding.adContainer as ConstraintLayout).visibility = View.GONE
        }
    }

}
