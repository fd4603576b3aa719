/*
 * Renames oldFile within its own folder on the caller's dispatcher, then passes the Boolean result
 * to RenameCompletionCoroutine on the main thread.
 */
package app.recordings

import android.app.Dialog
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun renameVideo(oldFile: File, newFileName: String, adapter: ScreenRecordingAdapter, dialog: Dialog) {
    val renamed = oldFile.renameTo(File(oldFile.parentFile, newFileName))
    withContext(Dispatchers.Main) {
        RenameCompletionCoroutine(renamed, adapter, newFileName, dialog, null).invokeSuspend(Unit)
    }
}
