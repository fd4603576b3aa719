/*
 * Renames oldFile within its own folder on the caller's dispatcher, then reports the Boolean
 * result to RenameResultHandler on the main thread.
 */
package app.recordings

import android.app.Dialog
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun renameTrimmed(oldFile: File, newFileName: String, adapter: TrimmedVideoAdapter, dialog: Dialog) {
    val renamed = oldFile.renameTo(File(oldFile.parentFile, newFileName))
    withContext(Dispatchers.Main) {
        RenameResultHandler(renamed, adapter, newFileName, dialog, null).invokeSuspend(Unit)
    }
}
