/*
 * One class implements many unrelated callback, loader, storage and menu interfaces, and handles
 * each call by forwarding it to the single object held in delegate. Each constructor decides what
 * that object is: a map or sparse array, a preferences editor, an input-content wrapper, an emoji
 * edit-text state, a ViewModel store wrapper or a settings file. Most methods cast delegate to the
 * one type they need. An instance therefore answers only the methods that match how it was built,
 * and any other cast throws ClassCastException. Apart from delegate, the only shared state is the
 * static singletons touched by the EditText constructor and the menu-selection handler.
 */
package app.bridge

import com.google.android.gms.ads.internal.client.AdController
import android.content.ClipDescription
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Base64
import android.util.JsonWriter
import android.util.Log
import android.util.SparseArray
import android.view.MenuItem
import android.webkit.WebView
import android.text.TextWatcher
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.UriLoader
import ads.InterstitialAdManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import boundary.ReflectionUtil
import collector.CheckedCollector
import com.google.android.gms.internal.ads.Hu
import com.google.android.gms.internal.ads.ef
import com.jalterio.R
import com.jalterio.ui.MainActivity
import common.CommonUtils
import compat.CompatImpl
import androidx.datastore.core.DataStore
import events.EventReceiver
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow
import fragment.FragmentController
import fragment.HostedFragment
import fragment.LaunchedIntentInfo
import inputcontent.InputContentApi25
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.StringWriter
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import json.JsonEncoder
import json.JsonEncoderContext
import jsonlog.Digests
import jsonlog.JsonLog
import jsonlog.JsonWritable
import kotlin.coroutines.coroutineContext
import kotlin.reflect.KClass
import androidx.appcompat.view.menu.MenuPresenter.Callback as MenuCallback
import androidx.appcompat.view.menu.MenuBuilder as MenuModel
import androidx.appcompat.view.menu.MenuBuilder.Callback as MenuSelectionCallback
import androidx.appcompat.view.menu.SubMenuBuilder as SubMenuModel
import navigation.NavigationMenuCallback
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.json.JSONObject
import androidx.activity.result.ActivityResult
import result.ResultCallback
import result.ResultRegistryOwner
import app.ui.listeners.MainMenuTask as MainActivityAction
import screens.NavItemListener
import helpers.MainScreen
import storage.FileStore
import com.google.android.gms.tasks.Continuation
import com.google.firebase.analytics.connector.AnalyticsConnectorImpl
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import textwatch.EditTextWatcher
import textwatch.EditableFactoryImpl
import timing.LoadTracker
import androidx.core.util.Preconditions
import webkit.ProviderFactory
import widget.ActionMenuController

class ProxyHelper : ModelLoaderFactory<Uri, ParcelFileDescriptor>, UriLoader.LocalUriFetcherFactory<ParcelFileDescriptor>, ProviderFactory, Flow<Any?>, Hu, EventReceiver, Continuation<Any?, Any?>, ef,
    JsonWritable, DataStore<Any?>, ResultCallback, MenuCallback, MenuSelectionCallback, OnCompleteListener<Any?> {
    @JvmField
    val delegate: Any

    constructor(value: Any) {
        this.delegate = value
    }

    /**
     * Kind 29 selects a SparseArray and any other value a HashMap; both then go through the
     * primary constructor unchanged.
     */
    constructor(kind: Int) : this(if (kind != 29) HashMap<Any?, Any?>() else SparseArray<Any?>())

    /**
     * The delegate is an editor, so nothing is saved until it is applied
     * or committed.
     */
    constructor(context: Context) : this(context.getSharedPreferences("ScreenRecordingPreference", Context.MODE_PRIVATE).edit())

    /**
     * On API 25 and above the three values are wrapped in InputContentApi25; on older releases
     * CompatImpl takes them instead.
     */
    constructor(contentUri: Uri, description: ClipDescription, linkUri: Uri) : this(
        if (Build.VERSION.SDK_INT >= 25) InputContentApi25(contentUri, description, linkUri)
        else CompatImpl(contentUri, description, linkUri, 5)
    )

    constructor(editText: EditText) {
        // A null editText fails here with this message, before any watcher or factory is attached.
        Preconditions.checkNotNull(editText, "editText cannot be null")
        val helper = EmojiEditTextState()
        helper.editText = editText
        val watcher = EditTextWatcher(editText)
        helper.textWatcher = watcher
        editText.addTextChangedListener(watcher)
        // The unlocked check skips the lock once the shared factory exists, and the second check
        // inside the lock stops two threads from each creating one.
        if (EditableFactoryImpl.instance == null) {
            synchronized(EditableFactoryImpl.lock) {
                if (EditableFactoryImpl.instance == null) {
                    val factory = EditableFactoryImpl()
                    try {
                        // The class is looked up without running its static initializer; a failed
                        // lookup is swallowed, leaving watcherClass as it was, and the factory is
                        // still published below.
                        EditableFactoryImpl.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            EditableFactoryImpl::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                    }
                    EditableFactoryImpl.instance = factory
                }
            }
        }
        // Every EditText passed to this constructor ends up with the same shared factory instance.
        editText.setEditableFactory(EditableFactoryImpl.instance)
        this.delegate = helper
    }

    constructor(viewModelStore: ViewModelStore, factory: ViewModelProvider.Factory?) :
        this(viewModelStore, factory, CreationExtras.Empty)

    /**
     * All three ViewModel constructors end here, wrapping store, factory and extras in the
     * CompatImpl that get() reads from; a null factory is passed through as it is.
     */
    constructor(viewModelStore: ViewModelStore, factory: ViewModelProvider.Factory?, extras: CreationExtras) :
        this(CompatImpl(viewModelStore, factory, extras))

    /**
     * Owners that supply default creation extras hand them on; any other owner falls back to
     * CreationExtras.Empty, the same as the store-and-factory constructor.
     */
    constructor(viewModelStoreOwner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?) : this(
        viewModelStoreOwner.viewModelStore,
        factory,
        if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) viewModelStoreOwner.defaultViewModelCreationExtras
        else CreationExtras.Empty
    )

    /**
     * The settings file sits directly under the store's filesDir, and readCachedSettings reads it
     * back.
     */
    constructor(fileStore: FileStore) : this(File(fileStore.filesDir as File, "com.crashlytics.settings.json"))

    /**
     * When a submenu closes, its root menu is closed first, with false, and then the controller's
     * own callback, if one is set, is told about the original menu.
     */
    override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {
        if (menu is SubMenuModel) {
            menu.getRootMenu().close(false)
        }
        val callback = (this.delegate as ActionMenuController).callback
        callback?.onCloseMenu(menu, allMenusAreClosing)
    }

    /**
     * Reports a success with the elapsed time; for example, a start of 1000 and a current time of
     * 1250 give 250 ms.
     */
    override fun b(code: Int, startTimeMillis: Long) {
        (this.delegate as LoadTracker).reporter.recordSuccess(code, System.currentTimeMillis() - startTimeMillis)
    }

    /**
     * The caller's collector is wrapped together with the current coroutine context before the
     * delegate lambda emits into it. Release runs in finally, so it happens on a normal end, an
     * exception or a cancellation.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val checkedCollector = CheckedCollector(collector, coroutineContext)
        try {
            (this.delegate as suspend (FlowCollector<Any?>) -> Unit).invoke(checkedCollector)
        } finally {
            checkedCollector.release()
        }
    }

    /**
     * Asks the wrapped WebView provider factory for a provider and passes the result through
     * ReflectionUtil.castTo so that it is returned as the boundary interface; getStatics does the
     * same for the statics object.
     */
    override fun createWebView(view: WebView): WebViewProviderBoundaryInterface {
        return ReflectionUtil.castTo(
            WebViewProviderBoundaryInterface::class.java,
            (this.delegate as WebViewProviderFactoryBoundaryInterface).createWebView(view)
        ) as WebViewProviderBoundaryInterface
    }

    override fun getSupportedFeatures(): Array<String> {
        return (this.delegate as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    /**
     * Writes a params object. Bodies under 10000 bytes go in as Base64 under body; larger ones go
     * in as an MD5 digest of that Base64 text under bodydigest, which is left out if the digest
     * comes back null. bodylength is always the raw byte count, so a 20000-byte body gives a
     * bodydigest and a bodylength of 20000.
     */
    @Throws(IOException::class)
    override fun writeTo(writer: JsonWriter) {
        JsonLog.lock
        writer.name("params").beginObject()
        val body = this.delegate as ByteArray
        val length = body.size
        var encoded: String? = Base64.encodeToString(body, 0)
        if (length < 10000) {
            writer.name("body").value(encoded)
        } else {
            encoded = Digests.hash(encoded, "MD5")
            if (encoded != null) {
                writer.name("bodydigest").value(encoded)
            }
        }
        writer.name("bodylength").value(length.toLong())
        writer.endObject()
    }

    /**
     * Each completed task lowers the latch by one, whatever the task's outcome, so a thread
     * waiting on it resumes once the count reaches zero.
     */
    override fun onComplete(task: Task<Any?>) {
        (this.delegate as CountDownLatch).countDown()
    }

    /**
     * Glide's UriLoader calls this for each Uri it loads and gets back a fetcher that opens the
     * Uri as a file descriptor through the wrapped ContentResolver.
     */
    override fun build(uri: Uri): DataFetcher<ParcelFileDescriptor> {
        return FileDescriptorLocalUriFetcher(this.delegate as ContentResolver, uri)
    }

    /**
     * Reads and updates both go straight to the wrapped DataStore; updateData only rewraps the
     * transform so that its type matches.
     */
    override val data: Flow<Any?>
        get() = (this.delegate as DataStore<Any?>).data

    override fun getStatics(): StaticsBoundaryInterface {
        return ReflectionUtil.castTo(
            StaticsBoundaryInterface::class.java,
            (this.delegate as WebViewProviderFactoryBoundaryInterface).statics
        ) as StaticsBoundaryInterface
    }

    override fun onMenuModeChange(menu: MenuModel) {}

    /**
     * Results are matched to fragments in launch order. The oldest launch record is removed first,
     * and it is used up even when its fragment can no longer be found.
     */
    override fun onResult(result: Any?) {
        val activityResult = result as ActivityResult
        val controller = this.delegate as FragmentController
        val info = controller.launchedIntents.pollFirst() as LaunchedIntentInfo?
        if (info == null) {
            Log.w("FragmentManager", "No Activities were started for result for $this")
        } else {
            val store = controller.fragmentStore
            val who = info.who
            val fragment = store.findFragmentByWho(who)
            if (fragment == null) {
                Log.w("FragmentManager", "Activity result delivered for unknown Fragment $who")
            } else {
                val resultCode = activityResult.resultCode
                // The request code comes from the launch record rather than the result, because
                // ActivityResult carries only a result code and data.
                fragment.onActivityResult(info.requestCode, resultCode, activityResult.data)
            }
        }
    }

    override suspend fun updateData(transform: suspend (Any?) -> Any?): Any? {
        return (this.delegate as DataStore<Any?>).updateData { transform(it) }
    }

    /**
     * Reports a failure whose elapsed time is worked out the same way as in b, passing the message
     * and null for the two values between.
     */
    override fun k(code: Int, startTimeMillis: Long, message: String?) {
        (this.delegate as LoadTracker).reporter.recordFailure(
            code, System.currentTimeMillis() - startTimeMillis, null, null, message
        )
    }

    /**
     * Forwards the bundle to the analytics connector as one logged event under the fixed strings
     * shown.
     */
    override fun onEvent(bundle: Bundle) {
        (this.delegate as AnalyticsConnectorImpl).logEvent("clx", "_ae", bundle)
    }

    /**
     * Uses the registry of the host's activity when the host is a ResultRegistryOwner; otherwise
     * it uses the registry of the fragment's own activity.
     */
    fun getResultRegistry(): Any? {
        val fragment = this.delegate as HostedFragment
        val host = fragment.host
        return if (host is ResultRegistryOwner) host.activity.resultRegistry else fragment.requireActivity().resultRegistry
    }

    /**
     * Always returns false. Each known tab item runs its branch and then falls through to the
     * final return, and any other item returns false at once. Nothing happens when no selected
     * listener is set.
     */
    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        val callback = this.delegate as NavigationMenuCallback
        val selectedListener = callback.selectedListener
        if (selectedListener != null) {
            val listener = selectedListener as NavItemListener
            MainActivity.launchFlag
            val activity = listener.activity
            when (item.itemId) {
                // Each branch acts only when its tab is not already selected, so reselecting the
                // current tab does nothing. Otherwise it clears the other three flags, sets its
                // own, and shows an ad before MainActivityAction runs with the tab's code: main 1,
                // recordings 2, trimmed 3, gallery 4.
                R.id.mainMenu -> if (!activity.homeTabSelected) {
                    activity.recordingsTabSelected = false
                    activity.savedVideosTabSelected = false
                    activity.galleryTabSelected = false
                    activity.homeTabSelected = true
                    // The manager is created on first use and cached in InterstitialAdManager.instance, so later selections
                    // reuse the same instance.
                    if (InterstitialAdManager.instance == null) {
                        val created = InterstitialAdManager()
                        // A newly created manager starts with no loaded ad and not loading.
                        InterstitialAdManager.interstitialAd = null
                        InterstitialAdManager.isLoading = false
                        InterstitialAdManager.instance = created
                    }
                    val manager = InterstitialAdManager.instance
                    if (manager != null) {
                        val root = MainScreen.binding().adLayout.root as ConstraintLayout
                        manager.showAdThen(activity, "MainActivity", root, MainActivityAction(activity, 1))
                    }
                }
                R.id.trimmedMenu -> if (!activity.savedVideosTabSelected) {
                    activity.homeTabSelected = false
                    activity.recordingsTabSelected = false
                    activity.galleryTabSelected = false
                    activity.savedVideosTabSelected = true
                    if (InterstitialAdManager.instance == null) {
                        val created = InterstitialAdManager()
                        InterstitialAdManager.interstitialAd = null
                        InterstitialAdManager.isLoading = false
                        InterstitialAdManager.instance = created
                    }
                    val manager = InterstitialAdManager.instance
                    if (manager != null) {
                        val root = MainScreen.binding().adLayout.root as ConstraintLayout
                        manager.showAdThen(activity, "MainActivity", root, MainActivityAction(activity, 3))
                    }
                }
                R.id.galleryMenu -> if (!activity.galleryTabSelected) {
                    activity.homeTabSelected = false
                    activity.recordingsTabSelected = false
                    activity.savedVideosTabSelected = false
                    activity.galleryTabSelected = true
                    if (InterstitialAdManager.instance == null) {
                        val created = InterstitialAdManager()
                        InterstitialAdManager.interstitialAd = null
                        InterstitialAdManager.isLoading = false
                        InterstitialAdManager.instance = created
                    }
                    val manager = InterstitialAdManager.instance
                    if (manager != null) {
                        val root = MainScreen.binding().adLayout.root as ConstraintLayout
                        manager.showAdThen(activity, "MainActivity", root, MainActivityAction(activity, 4))
                    }
                }
                R.id.recordingsMenu -> if (!activity.recordingsTabSelected) {
                    activity.homeTabSelected = false
                    activity.savedVideosTabSelected = false
                    activity.galleryTabSelected = false
                    activity.recordingsTabSelected = true
                    if (InterstitialAdManager.instance == null) {
                        val created = InterstitialAdManager()
                        InterstitialAdManager.interstitialAd = null
                        InterstitialAdManager.isLoading = false
                        InterstitialAdManager.instance = created
                    }
                    val manager = InterstitialAdManager.instance
                    if (manager != null) {
                        val root = MainScreen.binding().adLayout.root as ConstraintLayout
                        manager.showAdThen(activity, "MainActivity", root, MainActivityAction(activity, 2))
                    }
                }
                else -> return false
            }
        }
        return false
    }

    /**
     * Builds a fresh context from the encoder's object encoders, value encoders, fallback and
     * null-handling setting, so each call writes into its own StringWriter. If an IOException
     * occurs, it is swallowed and whatever text was written before it is returned.
     */
    fun toJson(value: Any?): String {
        val writer = StringWriter()
        try {
            val encoder = this.delegate as JsonEncoder
            val context = JsonEncoderContext(
                writer, encoder.objectEncoders, encoder.valueEncoders, encoder.fallbackEncoder, encoder.ignoreNullValues
            )
            context.add(value)
            // Closing before flushing finishes any open JSON structure, so the flushed text is
            // complete.
            context.close()
            context.writer.flush()
        } catch (e: IOException) {
        }
        return writer.toString()
    }

    /**
     * The finished task is not inspected. The result is whatever the wrapped Callable returns, and
     * any exception it throws passes straight to the caller.
     */
    @Throws(Exception::class)
    override fun then(task: Task<Any?>): Any? {
        return (this.delegate as Callable<*>).call()
    }

    /**
     * Returns a UriLoader that uses this object as its fetcher factory, so each load it serves
     * comes back through build(uri).
     */
    override fun build(registry: MultiModelLoaderFactory): ModelLoader<Uri, ParcelFileDescriptor> {
        return UriLoader(this)
    }

    override fun teardown() {
    }

    /**
     * All four arguments are ignored; the call only tells the controller's ad listener about a
     * click, and does nothing when no listener is set.
     */
    override fun r(value: String?, code: Int, detail: String?, flag: Boolean) {
        (this.delegate as AdController).adListener?.onAdClicked()
    }

    /**
     * The key joins a fixed prefix with the class's qualified name, so every request for the same
     * class passes the same key; a class a.B, for example, gets DefaultKey:a.B after the package
     * prefix. Local and anonymous classes have no qualified name and are rejected.
     */
    fun get(modelClass: KClass<*>): ViewModel {
        val canonicalName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        return (this.delegate as CompatImpl).getViewModel(
            modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        )
    }

    /**
     * Returns false without changing state when asked to open the controller's own menu. Any other
     * menu must be a submenu; its item id is remembered before the callback, if one is set,
     * decides the result.
     */
    override fun onOpenSubMenu(subMenu: MenuModel): Boolean {
        val controller = this.delegate as ActionMenuController
        if (subMenu === controller.menu) {
            return false
        }
        controller.openSubMenuId = (subMenu as SubMenuModel).item.itemId
        val callback = controller.callback
        return callback?.onOpenSubMenu(subMenu) ?: false
    }

    /**
     * Returns null when the file is missing, unreadable or not valid JSON, and each of these cases
     * is logged rather than thrown.
     */
    fun readCachedSettings(): JSONObject? {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        var settings: JSONObject? = null
        var stream: FileInputStream? = null
        try {
            val file = this.delegate as File
            if (file.exists()) {
                stream = FileInputStream(file)
                settings = JSONObject(CommonUtils.streamToString(stream))
            } else if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
            }
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
        } finally {
            // Runs on every path; stream is still null when the file did not exist or could not be
            // opened.
            CommonUtils.closeOrLog(stream, "Error while closing settings cache file.")
        }
        return settings
    }
}

/** What the emoji edit-text helper holds: the edited text and the watcher added to it. */
private class EmojiEditTextState {
    var editText: EditText? = null
    var textWatcher: TextWatcher? = null
}
