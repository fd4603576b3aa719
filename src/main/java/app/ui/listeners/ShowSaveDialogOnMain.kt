package app.ui.listeners

import com.jalterio.ui.CustomServicesDialogActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs VideoPreviewSetup (the save dialog) on the main thread whatever the caller's dispatcher, and suspends until
 * it returns.
 */
suspend fun showSaveDialogOnMain(activity: CustomServicesDialogActivity) {
    withContext(Dispatchers.Main) {
        VideoPreviewSetup(activity, null).invokeSuspend(Unit)
    }
}
