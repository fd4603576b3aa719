/*
 * One click listener whose action code picks what a button does with the dialog activity's saved
 * recording: 0 shares it, 1 opens a rename dialog, 2 opens the trim screen, 3 closes, and any
 * other code dismisses the extra dialog. Every case works through activity.savedFilePath,
 * activity.helperDialog or activity.extraDialog, so these must be set before a click. The rename
 * dialog reuses this class with code 4 for its cancel button and hands renaming to
 * RenameClickListener. Cases 2 and 3 may reveal the main screen's native ad container before
 * dismissing helperDialog and finishing the activity.
 */
package app.ui.listeners

import android.app.Dialog
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import com.google.android.material.button.MaterialButton
import com.jalterio.Applications
import com.jalterio.R
import com.jalterio.ui.CustomServicesDialogActivity
import com.jalterio.ui.MainActivity
import com.jalterio.ui.VideoTrimActivity
import app.recordings.RenameClickListener
import java.io.File

class DialogActionListener(private val activity: CustomServicesDialogActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                try {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    val file = File(activity.savedFilePath)
                    // If the file is missing, nothing happens and no message is shown.
                    if (file.exists()) {
                        val mimeTypes = arrayOf("video/*")
                        shareIntent.type = "video/*"
                        // getUriForFile turns the path into a content URI under this authority; it
                        // throws IllegalArgumentException if no provider with the authority covers
                        // the path, which the generic catch below swallows.
                        val fileUri: Uri = FileProvider.getUriForFile(
                            activity,
                            "com.videoeditor.videorecorder.screenrecorder.videocallrecorder.provider",
                            file
                        )
                        val clipItem = ClipData.Item(fileUri)
                        val clipData = ClipData(
                            "A label describing your file to the user",
                            mimeTypes,
                            clipItem
                        )
                        shareIntent.clipData = clipData
                        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Sharing File...")
                        shareIntent.putExtra(Intent.EXTRA_TEXT, "Sharing File...")
                        // The ClipData plus this read grant let the app picked in the chooser open
                        // the content URI; plain assignment replaces any flags set earlier.
                        shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        activity.startActivity(Intent.createChooser(shareIntent, "Share File"))
                    }
                } catch (e: SecurityException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            1 -> {
                // The !! throws before any dialog is built if helperDialog is null.
                val helperDialog = activity.helperDialog!!

                // A new Dialog replaces extraDialog on each click, so the cancel button's code 4
                // always dismisses the latest one.
                activity.extraDialog = Dialog(activity.mContext)
                val renameView = LayoutInflater.from(activity.mContext).inflate(R.layout.dialog_rename, null)
                activity.extraDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                activity.extraDialog?.setCancelable(true)
                activity.extraDialog?.setContentView(renameView)

                val file = File(activity.savedFilePath)
                val fileNameInput = activity.extraDialog?.findViewById<EditText>(R.id.ren_edit_input)
                // For example "clip.mp4" shows "clip" in the input while "mp4" is kept aside for
                // RenameClickListener.
                fileNameInput!!.setText(file.nameWithoutExtension)
                val fileExtension = file.extension
                fileNameInput.isFocusable = true
                fileNameInput.setSelectAllOnFocus(true)
                // The whole name starts selected, so typing replaces it instead of appending.
                fileNameInput.selectAll()
                val cancel = activity.extraDialog?.findViewById<MaterialButton>(R.id.ren_btn_cancel)!!
                val rename = activity.extraDialog?.findViewById<MaterialButton>(R.id.ren_btn_ok)!!

                cancel.setOnClickListener(DialogActionListener(activity, 4))
                rename.setOnClickListener(
                    RenameClickListener(
                        fileNameInput,
                        fileExtension,
                        file,
                        activity,
                        helperDialog
                    )
                )
                activity.extraDialog?.window!!.setBackgroundDrawableResource(R.drawable.dialog_background)
                activity.extraDialog?.window!!.attributes!!.windowAnimations = R.style.UnDoubleDia
                activity.extraDialog?.show()
            }
            2 -> {
                val file = File(activity.savedFilePath)
                val intent = Intent(activity.mContext, VideoTrimActivity::class.java)
                intent.putExtra("EXTRA_VIDEO_PATH", file.absolutePath)
                intent.putExtra("VIDEO_NAME", file.nameWithoutExtension)
                activity.startActivity(intent)
                // The trim screen is started in any case; the dialog is dismissed and the activity
                // finished only while helperDialog is showing.
                if (activity.helperDialog != null && (activity.helperDialog as Dialog).isShowing) {
                    try {
                        // MainActivity.binding.nativeAdContainer is made visible only if mainNative is not hidden,
                        // a network is available and no ad is showing.
                        if ((activity.helperDialog != null && activity.helperDialog!!.isShowing) &&
                            (!Applications.remoteData!!.mainNative.hide && activity.isNetworkAvailable() && !Applications.adShowing))
                        {
                            (MainActivity.binding?.nativeAdContainer as ConstraintLayout?)?.visibility = ConstraintLayout.VISIBLE
                        }
                        activity.helperDialog?.dismiss()
                        activity.finish()


                    } catch (e: Exception) {
                        // A failure above, such as a null remoteData, still dismisses the dialog
                        // and finishes the activity.
                        activity.helperDialog?.dismiss()
                        activity.finish()
                    }
                }
            }
            3 -> {
                try {
                    // Same ad condition as in case 2, but here the dialog is dismissed and the
                    // activity finished even if helperDialog is not showing.
                    if ((activity.helperDialog != null && activity.helperDialog!!.isShowing) &&
                        (!Applications.remoteData!!.mainNative.hide && activity.isNetworkAvailable() && !Applications.adShowing))
                    {
                        (MainActivity.binding?.nativeAdContainer as ConstraintLayout?)?.visibility = ConstraintLayout.VISIBLE
                    }
                    activity.helperDialog?.dismiss()
                    activity.finish()
                } catch (e: Exception) {
                    activity.helperDialog?.dismiss()
                    activity.finish()
                }
            }
            else -> {
                // Reached by code 4 from the rename dialog's cancel button.
                activity.extraDialog?.dismiss()
            }
        }
    }
}
