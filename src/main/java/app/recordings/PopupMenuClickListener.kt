/*
 * Handles taps on a list row's popup menu for three adapter types. The constructor's mode decides
 * which type owner is cast to. Every action item first compares the owner's lastMenuItemClickTime
 * with SystemClock.elapsedRealtime(); a tap within 1000 ms of the last accepted one returns false,
 * otherwise the stamp is updated. Delete opens a confirm dialog, rename (video lists only) opens a
 * dialog prefilled with the file name, and edit goes through the shared InterstitialAdManager
 * instance with a TaskCallable. Share either starts ShareActivity or calls the adapter's
 * shareVideo. Any other item clears RecordingState.popupShowing and dismisses the popup.
 */
package app.recordings

import android.app.Dialog
import android.content.Intent
import android.os.Environment
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import ads.InterstitialAdManager
import helpers.MainScreen
import state.RecordingState
import com.jalterio.R
import com.jalterio.ui.MainActivity
import com.jalterio.ui.ShareActivity
import java.io.File

class PopupMenuClickListener(val owner: Any, val position: Int, val popupMenu: PopupMenu, val mode: Int) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // mode picks the owner type: 0 needs an ImagesListAdapter, 1 a ScreenRecordingAdapter, any
        // other value a TrimmedVideoAdapter, or the cast throws ClassCastException.
        when (mode) {
            0 -> {
                // Logic from ImagesListAdapter
                val imagesAdapter = owner as ImagesListAdapter
                val imagePopup = popupMenu
                val imagePosition=position
                val activity = imagesAdapter.context
                val images = imagesAdapter.images
                when (item.itemId) {
                    R.id.delete -> {
                        // Debounce example: with a last accepted tap at 5000 ms, a tap at 5600
                        // gives 600 < 1000 and is rejected without moving the stamp. A tap at 6100
                        // is accepted and sets the stamp to 6100.
                        if (SystemClock.elapsedRealtime() - imagesAdapter.lastMenuItemClickTime < 1000) return false
                        imagesAdapter.lastMenuItemClickTime = SystemClock.elapsedRealtime()
                        
                        // The path is read from the adapter's list at tap time by position. If the
                        // list changed after the popup opened, this may name a different image.
                        val imagePath = images[imagePosition].file.toString()
                        var builder = AlertDialog.Builder(activity)
                        builder.setTitle(activity.getString(R.string.delete_title))
                        builder.setMessage(activity.getString(R.string.delete_message))
                        // Only the OK button carries the path, adapter and position. Nothing is
                        // deleted until the user confirms.
                        builder.setPositiveButton(activity.getString(R.string.dialog_ok), DeleteImageListener(imagePath, imagesAdapter, imagePosition))
                        builder.setNegativeButton(activity.getString(R.string.cancel), DialogDismissListener(0))
                        builder.create().show()
                        return true
                    }
                    R.id.edit -> {
                         if (SystemClock.elapsedRealtime() - imagesAdapter.lastMenuItemClickTime < 1000) return false
                         imagesAdapter.lastMenuItemClickTime = SystemClock.elapsedRealtime()
                         
                         // InterstitialAdManager.instance is created on first use and then reused by every later edit tap.
                         // a and b are reset before f is published.
                         if (InterstitialAdManager.instance == null) {
                             val manager = InterstitialAdManager()
                             InterstitialAdManager.interstitialAd = null
                             InterstitialAdManager.isLoading = false
                             InterstitialAdManager.instance = manager
                         }
                        val adGate = InterstitialAdManager.instance
                        if (adGate != null) {
                            // A null MainActivity.instance throws here, and the exception is not
                            // caught in this method.
                            val mainActivity = MainActivity.instance ?: throw UninitializedPropertyAccessException("activity")
                            // The ad layout's root must be a ConstraintLayout, otherwise this cast
                            // throws ClassCastException.
                            val rootLayout = MainScreen.binding().adLayout.root as ConstraintLayout
                            // The string tag and the last TaskCallable argument (0 here, 1
                            // and 2 in the fragment branches) tell the callers apart, so keep each
                            // pair together.
                            adGate.showAdThen(mainActivity,"ImageListAdapter",rootLayout,TaskCallable(imagesAdapter,imagePosition,0))
                            return true
                        }
                        return true
                    }
                    R.id.share -> {
                        if (SystemClock.elapsedRealtime() - imagesAdapter.lastMenuItemClickTime < 1000) return false
                        imagesAdapter.lastMenuItemClickTime = SystemClock.elapsedRealtime()
                        val imagePath = images[imagePosition].file.toString()
                        // The authority is the package name plus ".provider". It must match a
                        // FileProvider declared in the manifest whose paths cover this file, or
                        // getUriForFile throws IllegalArgumentException.
                        val uri = FileProvider.getUriForFile(activity, "${activity.applicationContext.packageName}.provider", File(imagePath))
                        val intent = Intent(activity, ShareActivity::class.java).apply {
                            // The URI travels as a String under the "videoUri" key even for
                            // images, so ShareActivity has to parse it back.
                            putExtra("videoUri", uri.toString()) // Convert Uri to String
                        }
                        activity.startActivity(intent)
                        return true
                    }
                    else -> {
                        // Items with no action of their own end up here, clearing the shared popup
                        // flag before dismissing.
                        RecordingState.popupShowing = false
                        imagePopup.dismiss()
                        return true
                    }
                }
            }
            1 -> {
                // Logic from ScreenRecordingAdapter
                val recordingAdapter = owner as ScreenRecordingAdapter
                val recordingPopup = popupMenu
                val clickedItem = item
                val context = recordingAdapter.context
                
                when (clickedItem.itemId) {
                    R.id.delete -> {
                         if (SystemClock.elapsedRealtime() - recordingAdapter.lastMenuItemClickTime < 1000) return false
                         recordingAdapter.lastMenuItemClickTime = SystemClock.elapsedRealtime()
                         // A failure while building the dialog is printed and the tap still
                         // reports handled. The debounce stamp has already been updated by then.
                         try {
                            val dialog = AlertDialog.Builder(context)
                            dialog.setTitle(context.getString(R.string.delete_title))
                            dialog.setMessage(context.getString(R.string.delete_message))
                            // The last argument selects the owner type for DeleteFileListener: 0
                            // for this adapter, 1 for the trimmed list.
                            dialog.setPositiveButton(context.getString(R.string.dialog_ok), DeleteFileListener(recordingAdapter, position, 0))
                            dialog.setNegativeButton(context.getString(R.string.cancel), DialogDismissListener(1))
                            dialog.create().show()
                            return true
                         } catch (exc: Exception) {
                             exc.printStackTrace()
                             return true
                         }
                    }
                    R.id.rename -> {
                         if (SystemClock.elapsedRealtime() - recordingAdapter.lastMenuItemClickTime < 1000) return false
                         recordingAdapter.lastMenuItemClickTime = SystemClock.elapsedRealtime()
                         try {
                            val dialog = Dialog(context)
                            val inflateView = LayoutInflater.from(context).inflate(R.layout.dialog_rename, null)
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                            dialog.setCancelable(true)
                            dialog.setContentView(inflateView)
                            // The path is rebuilt from the public Movies folder plus
                            // "ScreenRecorder" and the adapter's file name at this position. For
                            // example, fileNames[2] = "clip.mp4" gives
                            // ".../Movies/ScreenRecorder/clip.mp4". A null fileNames or an index
                            // out of range throws, and the catch below handles it.
                            val file = File("${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)}/ScreenRecorder/${recordingAdapter.fileNames!![position]}")
                            val editText = dialog.findViewById<EditText>(R.id.ren_edit_input)
                            // With "clip.mp4" the field shows "clip" fully selected, so typing
                            // replaces the whole name.
                            editText.setText(file.nameWithoutExtension)
                            editText.setFocusable(true)
                            editText.setSelectAllOnFocus(true)
                            editText.selectAll()
                            // The extension ("mp4" in the example) stays out of the editable text
                            // and is handed to RenameClickListener separately.
                            val extension = file.extension
                            val btnCancel = dialog.findViewById<Button>(R.id.ren_btn_cancel)
                            val btnRename = dialog.findViewById<Button>(R.id.ren_btn_ok)
                            btnCancel.setOnClickListener(RenameCancelListener(dialog, 0))
                            // Mode 0 ties the rename to a ScreenRecordingAdapter; the trimmed branch
                            // passes 1 with a TrimmedVideoAdapter.
                            btnRename.setOnClickListener(RenameClickListener(editText, extension, recordingAdapter, file, dialog, 0))
                            dialog.window!!.setBackgroundDrawableResource(R.drawable.half_round)
                            dialog.window!!.attributes.windowAnimations = R.style.TransitionDialogTheme
                            dialog.show()
                             return true 
                         } catch (exc: Exception) {
                             exc.printStackTrace()
                             return true
                         }
                    }
                    R.id.edit -> {
                         if (SystemClock.elapsedRealtime() - recordingAdapter.lastMenuItemClickTime < 1000) return false
                         recordingAdapter.lastMenuItemClickTime = SystemClock.elapsedRealtime()
                         if (InterstitialAdManager.instance == null) {
                             val manager = InterstitialAdManager()
                             InterstitialAdManager.interstitialAd = null
                             InterstitialAdManager.isLoading = false
                             InterstitialAdManager.instance = manager
                         }
                        val adGate = InterstitialAdManager.instance
                        if (adGate != null) {
                            val mainActivity = MainActivity.instance ?: throw UninitializedPropertyAccessException("activity")
                            val rootLayout = MainScreen.binding().adLayout.root as ConstraintLayout
                            adGate.showAdThen(mainActivity,"SaveVideoAdapter",rootLayout,TaskCallable(recordingAdapter,position,1))
                            return true
                        }
                        return true
                    }
                    R.id.share -> {
                        if (SystemClock.elapsedRealtime() - recordingAdapter.lastMenuItemClickTime < 1000) return false
                        recordingAdapter.lastMenuItemClickTime = SystemClock.elapsedRealtime()
                        // Sharing for recordings is delegated to the adapter's own shareVideo with
                        // the row position.
                        recordingAdapter.shareVideo(position)
                        return true
                    }
                    else -> {
                        RecordingState.popupShowing = false
                        recordingPopup.dismiss()
                        return true
                    }
                }
            }
            else -> {
                // Logic from TrimmedVideoAdapter
                val trimmedAdapter = owner as TrimmedVideoAdapter
                val trimmedPopup = popupMenu
                val clickedItem = item
                // These two preference writes run on every item tap in this mode, including
                // dismissals and taps the debounce rejects, because they come before any check.
                trimmedAdapter.preferences.setCurrentScreen(2)
                trimmedAdapter.preferences.setHomeClicked(true)
                val context = trimmedAdapter.context
                
                when (clickedItem.itemId) {
                    R.id.delete -> {
                         if (SystemClock.elapsedRealtime() - trimmedAdapter.lastMenuItemClickTime < 1000) return false
                         trimmedAdapter.lastMenuItemClickTime = SystemClock.elapsedRealtime()
                         try {
                            val dialog = AlertDialog.Builder(
                                context)
                            dialog.setTitle(context.getString(R.string.delete_title))
                            dialog.setMessage(context.getString(R.string.delete_message))
                            dialog.setPositiveButton(context.getString(R.string.dialog_ok), DeleteFileListener(trimmedAdapter, position, 1))
                            dialog.setNegativeButton(context.getString(R.string.cancel), DialogDismissListener(1))
                            val alertDialog = dialog.create()
                            alertDialog.show()
                            return true
                         } catch (exc: Exception) {
                             exc.printStackTrace()
                             return true
                         }
                    }
                    R.id.rename -> {
                        if (SystemClock.elapsedRealtime() - trimmedAdapter.lastMenuItemClickTime < 1000) return false
                        trimmedAdapter.lastMenuItemClickTime = SystemClock.elapsedRealtime()
                        try {
                            val dialog = Dialog(context)
                            val inflateView = LayoutInflater.from(context).inflate(R.layout.dialog_rename, null)
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                            dialog.setCancelable(true)
                            dialog.setContentView(inflateView)
                            // Trimmed files are looked up in the "Trimmed" folder under public
                            // Movies, using the trimmed adapter's fileNames at this position.
                            val file = File("${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)}/Trimmed/${trimmedAdapter.fileNames!![position]}")
                            val editText = dialog.findViewById<EditText>(R.id.ren_edit_input)
                            editText.setText(file.nameWithoutExtension)
                            editText.setFocusable(true)
                            editText.setSelectAllOnFocus(true)
                            editText.selectAll()
                            val extension = file.extension
                            val btnCancel = dialog.findViewById<Button>(R.id.ren_btn_cancel)
                            val btnRename = dialog.findViewById<Button>(R.id.ren_btn_ok)
                            btnCancel.setOnClickListener(RenameCancelListener(dialog, 1))
                            // Mode 1 here must match the TrimmedVideoAdapter passed in.
                            btnRename.setOnClickListener(RenameClickListener(editText, extension, trimmedAdapter, file, dialog, 1))
                            dialog.window!!.setBackgroundDrawableResource(R.drawable.half_round)
                            dialog.window!!.attributes.windowAnimations = R.style.TransitionDialogTheme
                            dialog.show()
                            return true
                        } catch (exc: Exception) {
                            exc.printStackTrace()
                            return true
                        }
                    }
                    R.id.edit -> {
                        if (SystemClock.elapsedRealtime() - trimmedAdapter.lastMenuItemClickTime < 1000) return false
                        trimmedAdapter.lastMenuItemClickTime = SystemClock.elapsedRealtime()
                         if (InterstitialAdManager.instance == null) {
                             val manager = InterstitialAdManager()
                             InterstitialAdManager.interstitialAd = null
                             InterstitialAdManager.isLoading = false
                             InterstitialAdManager.instance = manager
                         }
                        val adGate = InterstitialAdManager.instance
                        if (adGate != null) {
                            val mainActivity = MainActivity.instance ?: throw UninitializedPropertyAccessException("activity")
                            val rootLayout = MainScreen.binding().adLayout.root as ConstraintLayout
                            adGate.showAdThen(mainActivity,"VideoTrimmedAdapter",rootLayout,TaskCallable(trimmedAdapter,position,2))
                            return true
                        }
                        return true
                    }
                    R.id.share -> {
                        if (SystemClock.elapsedRealtime() - trimmedAdapter.lastMenuItemClickTime < 1000) return false
                        trimmedAdapter.lastMenuItemClickTime = SystemClock.elapsedRealtime()
                        trimmedAdapter.shareVideo(position)
                        return true
                    }
                    else -> {
                        RecordingState.popupShowing = false
                        trimmedPopup.dismiss()
                        return true
                    }
                }
            }
        }
    }
}
