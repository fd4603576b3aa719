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
import databinding.ActivityBinding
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
                val imghis = owner as ImagesListAdapter
                val hisImages = popupMenu
                val h=position
                val activity = imghis.context
                val list = imghis.images
                when (item.itemId) {
                    R.id.delete -> {
                        // Debounce: a second tap within 1000 ms of the last accepted one returns
                        // false so the click is not consumed. The stamp moves only when a tap gets
                        // through.
                        if (SystemClock.elapsedRealtime() - imghis.lastClickTime < 1000) return false
                        imghis.lastClickTime = SystemClock.elapsedRealtime()
                        
                        val stringPath = list[h].file.toString()
                        var builder = AlertDialog.Builder(activity)
                        builder.setTitle(activity.getString(R.string.delete_title))
                        builder.setMessage(activity.getString(R.string.delete_message))
                        // The path and index are captured now, so the confirm button deletes the
                        // row that was tapped even if the list changes while the dialog is open.
                        builder.setPositiveButton(activity.getString(R.string.dialog_ok), DeleteImageListener(stringPath, imghis, h))
                        builder.setNegativeButton(activity.getString(R.string.cancel), DialogDismissListener(0))
                        builder.create().show()
                        return true
                    }
                    R.id.edit -> {
                         if (SystemClock.elapsedRealtime() - imghis.lastClickTime < 1000) return false
                         imghis.lastClickTime = SystemClock.elapsedRealtime()
                         
                         // InterstitialAdManager.instance is created on first use and then reused by every later edit tap.
                         // a and b are reset before f is published.
                         if (InterstitialAdManager.instance == null) {
                             val manager = InterstitialAdManager()
                             InterstitialAdManager.interstitialAd = null
                             InterstitialAdManager.isLoading = false
                             InterstitialAdManager.instance = manager
                         }
                        val admanager = InterstitialAdManager.instance
                        if (admanager != null) {
                            // Without a live MainActivity.instance this throws instead of
                            // returning, so the tap is not reported as handled.
                            val activityName = MainActivity.instance ?: throw UninitializedPropertyAccessException("activity")
                            // The root binding must be a RootLayoutBinding whose root is a
                            // ConstraintLayout; otherwise the casts throw.
                            val admain = (MainScreen.binding().i as ActivityBinding).root as ConstraintLayout
                            // The string tag and the last TaskCallable argument (0 here, 1
                            // and 2 in the fragment branches) tell the callers apart, so keep each
                            // pair together.
                            admanager.showAdThen(activityName,"ImageListAdapter",admain,TaskCallable(imghis,h,0))
                            return true
                        }
                        return true
                    }
                    R.id.share -> {
                        if (SystemClock.elapsedRealtime() - imghis.lastClickTime < 1000) return false
                        imghis.lastClickTime = SystemClock.elapsedRealtime()
                        val bitmap = list[h].file.toString()
                        // The authority must equal the FileProvider authority declared for this
                        // package ("<packageName>.provider"). getUriForFile throws
                        // IllegalArgumentException for files outside its configured paths.
                        val uri = FileProvider.getUriForFile(activity, "${activity.applicationContext.packageName}.provider", File(bitmap))
                        val intent = Intent(activity, ShareActivity::class.java).apply {
                            // The image URI travels under the key "videoUri" as a string, so the
                            // receiving side must read that same key.
                            putExtra("videoUri", uri.toString()) // Convert Uri to String
                        }
                        activity.startActivity(intent)
                        return true
                    }
                    else -> {
                        // Any other item clears the shared popup flag before dismissing, so the
                        // flag does not stay set after the menu closes.
                        RecordingState.popupShowing = false
                        hisImages.dismiss()
                        return true
                    }
                }
            }
            1 -> {
                // Logic from ScreenRecordingAdapter
                val listFra = owner as ScreenRecordingAdapter
                val listFragment = popupMenu
                val mylistener = item
                val context = listFra.context
                
                when (mylistener.itemId) {
                    R.id.delete -> {
                         if (SystemClock.elapsedRealtime() - listFra.lastUpdateTime < 1000) return false
                         listFra.lastUpdateTime = SystemClock.elapsedRealtime()
                         // Any failure while building or showing the dialog is logged, and the tap
                         // still counts as handled.
                         try {
                            val dialog = AlertDialog.Builder(context)
                            dialog.setTitle(context.getString(R.string.delete_title))
                            dialog.setMessage(context.getString(R.string.delete_message))
                            // The last argument selects the owner type for DeleteFileListener: 0
                            // for this adapter, 1 for the trimmed list.
                            dialog.setPositiveButton(context.getString(R.string.dialog_ok), DeleteFileListener(listFra, position, 0))
                            dialog.setNegativeButton(context.getString(R.string.cancel), DialogDismissListener(1))
                            dialog.create().show()
                            return true
                         } catch (exc: Exception) {
                             exc.printStackTrace()
                             return true
                         }
                    }
                    R.id.rename -> {
                         if (SystemClock.elapsedRealtime() - listFra.lastUpdateTime < 1000) return false
                         listFra.lastUpdateTime = SystemClock.elapsedRealtime()
                         try {
                            val dialog = Dialog(context)
                            val inflateView = LayoutInflater.from(context).inflate(R.layout.dialog_rename, null)
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                            dialog.setCancelable(true)
                            dialog.setContentView(inflateView)
                            // The file is rebuilt from the public Movies directory plus
                            // "ScreenRecorder" and the stored name. A null fileNames or a stale
                            // position throws here and lands in the catch below.
                            val file = File("${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)}/ScreenRecorder/${listFra.fileNames!![position]}")
                            val editText = dialog.findViewById<EditText>(R.id.ren_edit_input)
                            // Only the base name is editable. The extension is kept apart and
                            // handed to RenameClickListener, so "clip.mp4" shows as "clip".
                            editText.setText(file.nameWithoutExtension)
                            editText.setFocusable(true)
                            editText.setSelectAllOnFocus(true)
                            editText.selectAll()
                            val extension = file.extension
                            val btnCancel = dialog.findViewById<Button>(R.id.ren_btn_cancel)
                            val btnRename = dialog.findViewById<Button>(R.id.ren_btn_ok)
                            btnCancel.setOnClickListener(DismissDialogListener(dialog, 0))
                            // Mode 0 ties the rename to a ScreenRecordingAdapter; the trimmed branch
                            // passes 1 with a TrimmedVideoAdapter.
                            btnRename.setOnClickListener(RenameClickListener(editText, extension, listFra, file, dialog, 0))
                            dialog.window!!.setBackgroundDrawableResource(R.drawable.half_round)
                            dialog.window!!.attributes.windowAnimations = R.style.TransitionDialogTheme
                            dialog.show()
                             return true 
                         } catch (exc5: Exception) {
                             exc5.printStackTrace()
                             return true
                         }
                    }
                    R.id.edit -> {
                         if (SystemClock.elapsedRealtime() - listFra.lastUpdateTime < 1000) return false
                         listFra.lastUpdateTime = SystemClock.elapsedRealtime()
                         if (InterstitialAdManager.instance == null) {
                             val manager = InterstitialAdManager()
                             InterstitialAdManager.interstitialAd = null
                             InterstitialAdManager.isLoading = false
                             InterstitialAdManager.instance = manager
                         }
                        val admanager = InterstitialAdManager.instance
                        if (admanager != null) {
                            val activityName = MainActivity.instance ?: throw UninitializedPropertyAccessException("activity")
                            val admain = (MainScreen.binding().i as ActivityBinding).root as ConstraintLayout
                            admanager.showAdThen(activityName,"SaveVideoAdapter",admain,TaskCallable(listFra,position,1))
                            return true
                        }
                        return true
                    }
                    R.id.share -> {
                        if (SystemClock.elapsedRealtime() - listFra.lastUpdateTime < 1000) return false
                        listFra.lastUpdateTime = SystemClock.elapsedRealtime()
                        listFra.shareVideo(position)
                        return true
                    }
                    else -> {
                        RecordingState.popupShowing = false
                        listFragment.dismiss()
                        return true
                    }
                }
            }
            else -> {
                // Logic from TrimmedVideoAdapter
                val trimmedFra = owner as TrimmedVideoAdapter
                val trimFragment = popupMenu
                val trimList = item
                // These preference writes run on every menu click in this branch, before the item
                // is dispatched and even when the debounce rejects it.
                trimmedFra.preferences.setCurrentScreen(2)
                trimmedFra.preferences.setHomeClicked(true)
                val context = trimmedFra.context
                
                when (trimList.itemId) {
                    R.id.delete -> {
                         if (SystemClock.elapsedRealtime() - trimmedFra.lastUpdateTime < 1000) return false
                         trimmedFra.lastUpdateTime = SystemClock.elapsedRealtime()
                         try {
                            val dialog = AlertDialog.Builder(
                                context)
                            dialog.setTitle(context.getString(R.string.delete_title))
                            dialog.setMessage(context.getString(R.string.delete_message))
                            dialog.setPositiveButton(context.getString(R.string.dialog_ok), DeleteFileListener(trimmedFra, position, 1))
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
                        if (SystemClock.elapsedRealtime() - trimmedFra.lastUpdateTime < 1000) return false
                        trimmedFra.lastUpdateTime = SystemClock.elapsedRealtime()
                        try {
                            val dialog = Dialog(context)
                            val inflateView = LayoutInflater.from(context).inflate(R.layout.dialog_rename, null)
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                            dialog.setCancelable(true)
                            dialog.setContentView(inflateView)
                            // Same scheme as the video list, but under the "Trimmed" folder of the
                            // public Movies directory.
                            val file = File("${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)}/Trimmed/${trimmedFra.fileNames!![position]}")
                            val editText = dialog.findViewById<EditText>(R.id.ren_edit_input)
                            editText.setText(file.nameWithoutExtension)
                            editText.setFocusable(true)
                            editText.setSelectAllOnFocus(true)
                            editText.selectAll()
                            val extension = file.extension
                            val btnCancel = dialog.findViewById<Button>(R.id.ren_btn_cancel)
                            val btnRename = dialog.findViewById<Button>(R.id.ren_btn_ok)
                            btnCancel.setOnClickListener(DismissDialogListener(dialog, 1))
                            btnRename.setOnClickListener(RenameClickListener(editText, extension, trimmedFra, file, dialog, 1))
                            dialog.window!!.setBackgroundDrawableResource(R.drawable.half_round)
                            dialog.window!!.attributes.windowAnimations = R.style.TransitionDialogTheme
                            dialog.show()
                            return true
                        } catch (exc5: Exception) {
                            exc5.printStackTrace()
                            return true
                        }
                    }
                    R.id.edit -> {
                        if (SystemClock.elapsedRealtime() - trimmedFra.lastUpdateTime < 1000) return false
                        trimmedFra.lastUpdateTime = SystemClock.elapsedRealtime()
                         if (InterstitialAdManager.instance == null) {
                             val manager = InterstitialAdManager()
                             InterstitialAdManager.interstitialAd = null
                             InterstitialAdManager.isLoading = false
                             InterstitialAdManager.instance = manager
                         }
                        val admanager = InterstitialAdManager.instance
                        if (admanager != null) {
                            val activityName = MainActivity.instance ?: throw UninitializedPropertyAccessException("activity")
                            val admain = (MainScreen.binding().i as ActivityBinding).root as ConstraintLayout
                            admanager.showAdThen(activityName,"VideoTrimmedAdapter",admain,TaskCallable(trimmedFra,position,2))
                            return true
                        }
                        return true
                    }
                    R.id.share -> {
                        if (SystemClock.elapsedRealtime() - trimmedFra.lastUpdateTime < 1000) return false
                        trimmedFra.lastUpdateTime = SystemClock.elapsedRealtime()
                        trimmedFra.shareVideo(position)
                        return true
                    }
                    else -> {
                        RecordingState.popupShowing = false
                        trimFragment.dismiss()
                        return true
                    }
                }
            }
        }
    }
}
