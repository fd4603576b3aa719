package app.ui.listeners

import com.jalterio.ui.CustomServicesDialogActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the dialog's native-ad load (CustomServicesDialogActivity.loadNativeAd) on the main thread whatever the caller's dispatcher, and suspends
 * until it returns.
 */
suspend fun loadNativeAdOnMain(activity: CustomServicesDialogActivity) {
    withContext(Dispatchers.Main) {
        CustomServicesDialogActivity.loadNativeAd(activity)
    }
}
