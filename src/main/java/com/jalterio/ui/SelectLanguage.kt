/*
 * Shows a list of seven languages with their flags and lets the user pick one. The chosen code is
 * stored in AppPreferences and applied as the locale of the activity's resources. onCreate builds
 * LanguageBinding from required views, reads the saved code into selectedLanguage, and chooses
 * between the back and apply buttons from Applications.lastAdMessage. It may also start one of two
 * native ad loads. Tapping a row only changes selectedLanguage; the apply button and onBackPressed
 * both persist it, set the locale, and then either open OnBoarding or leave through the normal
 * back handling.
 */
package com.jalterio.ui

import prefs.AppPreferences
import databinding.AdOverlayBinding
import aglibs.loading.skeleton.layout.SkeletonRelativeLayout
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.os.RemoteException
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.gms.ads.internal.client.AdRequestParcel
import com.google.android.gms.ads.internal.client.AdClient
import com.google.android.gms.ads.internal.client.AdRequestData
import com.google.android.gms.ads.internal.client.AdRequestInfo
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.nativead.NativeAd
import databinding.LanguageBinding
import com.google.android.gms.internal.ads.Rx
import com.google.android.gms.internal.ads.W7_2
import com.google.android.gms.internal.ads.u8
import com.google.android.gms.internal.ads.z7_2
import com.google.android.material.button.MaterialButton
import com.jalterio.Applications
import com.jalterio.R
import kotlin.jvm.internal.Ref
import app.model.LanguageItem
import androidx.appcompat.app.AppCompatActivity
import app.ui.listeners.NativeAdUpdater
import app.ui.listeners.AdHideAction
import adapter.LanguageAdapter
import analytics.AnalyticsLogger
import java.util.Locale

class SelectLanguage : AppCompatActivity() {
    /**
     * Assigned in onCreate; reading it before that throws because it is lateinit.
     */
    lateinit var languageAdapter: LanguageAdapter
    /**
     * The display labels double as keys: the click lambda in onCreate maps each label to a code,
     * so renaming "Spain" here would make that row fall through to "en".
     */
    val languages: List<LanguageItem> = listOf(
        LanguageItem("English", R.drawable.english),
        LanguageItem("Spain", R.drawable.spain),
        LanguageItem("Arabic", R.drawable.arabic),
        LanguageItem("French", R.drawable.french),
        LanguageItem("German", R.drawable.german),
        LanguageItem("Malaysia", R.drawable.malaysia),
        LanguageItem("Japanese", R.drawable.japanese)
    )
    /**
     * Assigned in onCreate before setContentView; both ad loaders and the click handlers read it,
     * so none of them may run before that.
     */
    lateinit var languageBinding: LanguageBinding
    companion object {
        /**
         * Static through the companion and shared by every instance; in this file it is only reset
         * to false at each onCreate.
         */
        @JvmField var languageFlowDone = false
    }

    /**
     * Returns false when there is no active network, and true while the active network is
     * connected or still connecting.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnectedOrConnecting
    }
    /**
     * Holds a language code such as "de", not a label; onCreate loads the saved one, row taps
     * replace it, and apply or back store it.
     */
    @JvmField var selectedLanguage: String = ""
    @JvmField var preferences: AppPreferences? = null

    /**
     * Loads the small native ad variant. It runs only when no ad is already showing and a network
     * exists; otherwise it hides smallAdLayout. The 0 passed to both listeners marks this variant,
     * while loadLargeNativeAd passes 1. Any exception, including a missing remote config, is
     * printed and swallowed.
     */
    fun loadNativeAd() {
        try {

        if (!Applications.adShowing&& isNetworkAvailable()) {
                languageBinding.smallAdLayout.visibility = View.VISIBLE

                val adHolder = Ref.ObjectRef<NativeAd>()

                val builder = AdLoader.Builder(this, Applications.remoteData!!.languageNative.id)
                builder.forNativeAd(NativeAdUpdater(adHolder, this, 0))
                builder.withAdListener(AdHideAction(this, 0))
                try {
                    // A RemoteException here only logs a warning, and the load goes on without
                    // these options.
                    builder.delegate.setNativeAdOptions(u8(4, false, -1, false, 1, null, true, 0, 0, false, 1 - 1))
                } catch (e: RemoteException) {
                    adlog.AdLog.warn("Failed to specify native ad options", e)
                }
                val adLoader = builder.build()
                // The request registers one test device id before it is sent.
                val request = AdRequestInfo(AdRequestData().also { it.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB") })
                val adContext = adLoader.context
                z7_2.a(adContext)
                // When both checks are true, the load is posted to the background executor and the
                // method returns; otherwise it starts directly on the calling thread.
                if (W7_2.c.q() as Boolean && AdClient.instance.flags.get(z7_2.ma) as Boolean) {
                    adutil.AdExecutors.background.execute(Rx(adLoader, 16, request))
                    return
                }
                try {
                    // A RemoteException from the delegate is logged as an error and leaves
                    // smallAdLayout as it was made visible above.
                    adLoader.delegate.loadAd(AdRequestParcel.create(adContext, request))
                } catch (e: RemoteException) {
                    adlog.AdLog.error("Failed to load ad.", e)
                }
            } else {
                languageBinding.smallAdLayout.visibility = View.GONE

            }
        }catch (e:Exception){
            e.printStackTrace()

        }

    }

    /**
     * Follows the same steps as loadNativeAd, but uses largeAdLayout and passes variant 1 to the
     * listeners; keep the two in step when changing either.
     */
    fun loadLargeNativeAd() {
        try {

        if (!Applications.adShowing&& isNetworkAvailable()) {
            languageBinding.largeAdLayout.visibility = View.VISIBLE
            val adHolder = Ref.ObjectRef<NativeAd>()


            val builder = AdLoader.Builder(this, Applications.remoteData!!.languageNative.id)
            builder.forNativeAd(NativeAdUpdater(adHolder, this, 1))
            builder.withAdListener(AdHideAction(this, 1))
            try {
                builder.delegate.setNativeAdOptions(u8(4, false, -1, false, 1, null, true, 0, 0, false, 1 - 1))
            } catch (e: RemoteException) {
                adlog.AdLog.warn("Failed to specify native ad options", e)
            }
            val adLoader = builder.build()
            val request = AdRequestInfo(AdRequestData().also { it.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB") })
            val adContext = adLoader.context
            z7_2.a(adContext)
            if (W7_2.c.q() as Boolean && AdClient.instance.flags.get(z7_2.ma) as Boolean) {
                adutil.AdExecutors.background.execute(Rx(adLoader, 16, request))
                return
            }
            try {
                adLoader.delegate.loadAd(AdRequestParcel.create(adContext, request))
            } catch (e: RemoteException) {
                adlog.AdLog.error("Failed to load ad.", e)
            }
        }else{
            languageBinding.largeAdLayout.visibility = View.GONE
        }
    }catch (e:Exception){
        e.printStackTrace()

    }

    }
    /**
     * Saves that the language screen was shown and the current code, in two separate apply()
     * calls, then applies the code as the resources locale. If onboarding is not done, it starts
     * OnBoarding without calling super, so this activity stays on the back stack; otherwise it
     * leaves through the normal back handling.
     */
    override fun onBackPressed() {
        preferences?.let {
            val editor = it.editor as SharedPreferences.Editor
            editor.putBoolean("LanguageShown", true)
            editor.apply()
        }
        preferences?.let {
            val editor = it.editor as SharedPreferences.Editor
            editor.putString("language1", selectedLanguage)
            editor.apply()
        }
        // Example: a code of "fr" gives Locale("fr"), and updateConfiguration makes later lookups
        // through these resources use French values.
        val locale = Locale(selectedLanguage)
        val config = resources.configuration
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
        if (!preferences?.isOnboardingDone()!!) {
            startActivity(
                Intent(
                    this@SelectLanguage,
                    OnBoarding::class.java
                )
            )
        } else {

            super.onBackPressed()
        }

    }

    /**
     * Order matters here. The CTA color goes into TemplateView.i before any template is inflated,
     * and the binding is built and set as content. Only then are preferences, ads and the list
     * wired up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            // If this fails, for instance when remote config is missing, the error is printed and
            // TemplateView.i keeps its previous value.
            TemplateView.i =
                Applications.remoteData!!.languageNative.cta_color
        } catch (
            e: Exception
        ) {
            e.printStackTrace()
        }
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        val view = layoutInflater.inflate(2131558437, null, false)
        // A required view that is missing aborts with its resource name.
        fun <T : View> findRequired(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        // Lookups whose result is dropped still make that view required, so removing one of them
        // from the layout aborts onCreate.
        val firstLayout = findRequired<ConstraintLayout>(2131361880)
        val applyButton = findRequired<MaterialButton>(2131361961)
        val secondLayout = findRequired<ConstraintLayout>(2131361985)
        findRequired<AppCompatButton>(2131362023)
        findRequired<AppCompatButton>(2131362024)
        val firstTemplate = findRequired<TemplateView>(2131362056)
        val backIcon = findRequired<ImageView>(R.id.back)
        findRequired<ImageView>(2131362218)
        findRequired<ImageView>(2131362219)
        val secondTemplate = findRequired<TemplateView>(2131362250)
        val includedBinding = AdOverlayBinding.bind(findRequired<View>(2131362283))
        val rootLayout = view as ConstraintLayout
        val thirdLayout = findRequired<ConstraintLayout>(2131362364)
        findRequired<RecyclerView>(R.id.languageRecyclerView)
        val firstSkeleton = findRequired<SkeletonRelativeLayout>(2131362546)
        val secondSkeleton = findRequired<SkeletonRelativeLayout>(2131362547)
        findRequired<TextView>(2131362616)
        findRequired<TextView>(2131362617)
        findRequired<TextView>(2131362625)
        findRequired<TextView>(2131362634)
        val trailingView = findRequired<View>(2131362671)
        // The arguments are positional and must follow the order of LanguageBinding's constructor.
        languageBinding = LanguageBinding(
            rootLayout, firstLayout, applyButton, secondLayout,
            firstTemplate, backIcon, secondTemplate, includedBinding, thirdLayout,
            firstSkeleton, secondSkeleton, trailingView
        )
        setContentView(languageBinding.root)
        preferences = AppPreferences(this)
        ViewCompat.setOnApplyWindowInsetsListener(this.findViewById(R.id.languageSetting)) { _, _ ->
            // The insets are consumed and not passed down to descendant views.
            WindowInsetsCompat.CONSUMED
        }
        // Reset on each creation of this screen.
        languageFlowDone = false
        intent.getStringExtra("inte")
        // Starts from the stored code, so pressing apply without tapping a row keeps the current
        // language.
        selectedLanguage = preferences?.getLanguage().toString()
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary);
        // These activity lookups find views only because setContentView has already run above.
        val back: ImageView = findViewById(R.id.back)

        val languageRecyclerView: RecyclerView = findViewById(R.id.languageRecyclerView)


        try {
            // Exactly one of back and apply ends up visible: "top" shows back, and any other value
            // shows apply.
            if (Applications.lastAdMessage == "top") {
                languageBinding.backButton.visibility = View.VISIBLE
                languageBinding.applyButton.visibility = View.GONE
            } else {
                languageBinding.applyButton.visibility = View.VISIBLE
                languageBinding.backButton.visibility = View.GONE
            }
        } catch (e: Exception) {

        }
        try {
            // The container is hidden when the remote config hides it, when there is no network,
            // or when an ad is showing. Otherwise adUnitId picks the loader; a value other than
            // "large" or "small" loads nothing and leaves the container as it is. Any exception
            // here, such as missing remote config, also hides it.
            if (Applications.remoteData!!.languageNative.hide || !isNetworkAvailable() || Applications.adShowing) {

                languageBinding.nativeAdContainer.visibility = View.GONE
            } else {
                if (Applications.adUnitId == "large") {
                    loadLargeNativeAd()

                } else if (Applications.adUnitId == "small") {
                    loadNativeAd()

                }
            }
        } catch (e: Exception) {
            languageBinding.nativeAdContainer.visibility = View.GONE
        }
        AnalyticsLogger.logEvent(this,"Language_onCreate")

        // Example: tapping the "German" row sets "de", while "English" or any unlisted label falls
        // to "en". Nothing is saved until apply or back.
        languageAdapter = LanguageAdapter(this, languages) { language, _ ->
            // The row's name gives the code that is stored and applied (LanguageAdapter maps back).
            selectedLanguage = when (language.name) {
                "Spain" -> "es"; "Arabic" -> "ar"; "French" -> "fr"; "German" -> "de"
                "Malaysia" -> "ms"; "Japanese" -> "ja"; else -> "en"
            }
        }

        languageRecyclerView.layoutManager = LinearLayoutManager(this)
        languageRecyclerView.adapter = languageAdapter

        // The back icon runs the same save-and-navigate path as system back.
        back.setOnClickListener {

            onBackPressed()
        }
        // Runs the same save and locale steps as onBackPressed. A false onboarding flag opens
        // OnBoarding. A true flag or null preferences calls onBackPressed, which saves and sets
        // the locale again and then goes back normally.
        languageBinding.applyButton.setOnClickListener {
            preferences?.let {
                val editor = it.editor as SharedPreferences.Editor
                editor.putBoolean("LanguageShown", true)
                editor.apply()
            }

            preferences?.let {
                val editor = it.editor as SharedPreferences.Editor
                editor.putString("language1", selectedLanguage)
                editor.apply()
            }
            val locale = Locale(selectedLanguage)
            val config = resources.configuration
            config.setLocale(locale)
            resources.updateConfiguration(config, resources.displayMetrics)
            if (preferences?.isOnboardingDone() == false) {
                startActivity(
                    Intent(
                        this@SelectLanguage,
                        OnBoarding::class.java
                    )
                )
            } else {
                onBackPressed()

            }
        }


    }


    }
