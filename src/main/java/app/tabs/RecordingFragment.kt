/*
 * Loads the screen recordings list and wires up the recording controls and the service switch.
 * onCreateView inflates the binding into the companion, registers the "updateUi" receiver and the
 * permission launcher, and attaches the listeners. onResume then refreshes the permission flags,
 * reloads the videos, and resyncs the switch and the start button. loadVideos passes videoList and
 * videosName to screenRecordingsLoader on an IO coroutine, which fills both lists in the same
 * order, so a list position given to playVideo selects the matching file. onDestroy unregisters
 * the receiver.
 */
package app.tabs

import android.Manifest
import android.app.ActivityManager
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.recordings.DialogDismissListener
import app.recordings.ScreenRecordingAdapter
import com.arezoonazer.player.view.PlayerActivity
import databinding.RecordingsBinding
import com.google.android.material.switchmaterial.SwitchMaterial
import com.jalterio.services.RecordingWidgetService
import prefs.AppPreferences
import common.UpdateReceiver
import listeners.ItemClickCallback
import listeners.UpdateUiCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import listeners.ServiceSwitchListener
import player.PlayerParams
import player.SubtitleParams
import results.PermissionResultCallback
import state.RecordingState
import java.io.File

/**
 * Implements ItemClickCallback through playVideo and UpdateUiCallback through updateUi, and the
 * MainScope delegation makes the fragment itself a coroutine scope on the main dispatcher.
 */
class RecordingFragment : Fragment(), ItemClickCallback, UpdateUiCallback, CoroutineScope by MainScope() {
    companion object {
        lateinit var serviceSwitch: SwitchMaterial

        /**
         * Because the binding is held in the companion, all instances share one binding and each
         * onCreateView replaces it. It must be set before onResume or updateUi touch it.
         */
        lateinit var binding: RecordingsBinding

        /**
         * Returns true when the class name of any running service equals that of
         * RecordingWidgetService. Int.MAX_VALUE puts no cap on how many entries are listed, and an
         * empty list gives false.
         */
        fun isServiceRunning(context: Context): Boolean {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            for (service in manager.getRunningServices(Int.MAX_VALUE)) {
                if (RecordingWidgetService::class.java.name == service.service.className) {
                    return true
                }
            }
            return false
        }
    }

    @JvmField
    var context: Context? = null

    lateinit var sharedPreference: AppPreferences
    lateinit var recordingAdapter: ScreenRecordingAdapter

    lateinit var videoList: ArrayList<File>
    lateinit var videosName: ArrayList<String>

    lateinit var rootLayout: ConstraintLayout

    @JvmField
    var hasOverlayPermission = false
    @JvmField
    var hasStoragePermission = false
    @JvmField
    var hasNotificationPermission = false
    @JvmField
    var hasAudioPermission = false
    
    /**
     * Registered in onCreateView for the "updateUi" action on API 26 and up only, and unregistered
     * in onDestroy.
     */
    val serviceStateReceiver = UpdateReceiver(13, this)
    @JvmField
    var lastClickTime: Long = 0L
    lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

    /**
     * Recomputes every permission flag on each resume, so grants or revocations made in system
     * settings while the fragment was paused are picked up.
     */
    override fun onResume() {
        super.onResume()
        hasOverlayPermission = Settings.canDrawOverlays(requireContext())

        // From API 33, storage counts as granted only when READ_MEDIA_IMAGES and READ_MEDIA_VIDEO
        // are both granted. Below that, READ_EXTERNAL_STORAGE alone decides.
        hasStoragePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            (arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO
            ).all { ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED })
        } else {
            (arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE).all {
                ContextCompat.checkSelfPermission(
                    requireContext(), it
                ) == PackageManager.PERMISSION_GRANTED
            })
        }

        hasNotificationPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions count
            // it as granted.
            true
        }

        hasAudioPermission = ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED

        loadVideos()

        // This runs after onCreateView, so the stored "IsSercivestaed" value replaces the
        // running-service check made there. The change listener is already attached, so a changed
        // value also reaches ServiceSwitchListener.
        binding.serviceSwitch.isChecked = sharedPreference.preferences.getBoolean("IsSercivestaed", false)

        // Overwrites the 0 stored in onCreateView.
        sharedPreference.setCurrentScreen(1)

        // The start button is disabled whenever RecordingState.isRecording is true at resume time.
        if (RecordingState.isRecording) binding.startButton.isEnabled = false
        else binding.startButton.isEnabled = true
    }

    fun loadVideos() {
        try {
            // Empties the list and shows the spinner before the loader starts. Any exception from
            // this setup is printed rather than thrown.
            videoList.clear()
            binding.loadingSpinner.visibility = View.VISIBLE
            CoroutineScope(Dispatchers.IO).launch {
                screenRecordingsLoader(this@RecordingFragment)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Asks for RECORD_AUDIO, plus both media read permissions and POST_NOTIFICATIONS on API 33 and
     * up, or READ_EXTERNAL_STORAGE below 33. Results go to the PermissionResultCallback registered
     * in onCreateView. Called before that, the uninitialized launcher throws, and the exception is
     * swallowed.
     */
    fun requestPermissions() {
        try {
            val permissionList: ArrayList<String> = ArrayList()
            permissionList.add(Manifest.permission.RECORD_AUDIO)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionList.add(Manifest.permission.READ_MEDIA_IMAGES)
                permissionList.add(Manifest.permission.READ_MEDIA_VIDEO)
                permissionList.add(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }

            permissionLauncher.launch(permissionList.toTypedArray())
        } catch (ignore: Exception) {
        }
    }

    /**
     * The positive button goes to DialogClickListener with this fragment and the negative button
     * to DialogDismissListener. Any failure in building or showing the dialog, such as
     * requireContext on a detached fragment, is ignored.
     */
    fun showPermissionDialog() {
        try {
            AlertDialog.Builder(requireContext()).setTitle("Permissions Required")
                .setMessage("The app needs these permissions to function properly. You can enable them in the app settings.")
                .setPositiveButton("Go to Settings", DialogClickListener(1, this))
                .setNegativeButton("Cancel", DialogDismissListener(3))
                .show()
        } catch (ignore: Exception) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = RecordingsBinding.inflate(inflater)
        this.rootLayout = binding.root as ConstraintLayout
        this.context = getContext()

        serviceSwitch = binding.serviceSwitch as SwitchMaterial
        sharedPreference = AppPreferences(requireActivity())
        videoList = arrayListOf()
        videosName = arrayListOf()

        sharedPreference.setCurrentScreen(0)

        // Registered as not exported, so broadcasts from other apps do not reach it. Below API 26
        // nothing is registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.registerReceiver(
                requireActivity(), serviceStateReceiver, IntentFilter("updateUi"), ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }

        // Exactly one of resume and pause is visible: pause when the stored "Isrecstaed" flag is
        // true, resume otherwise.
        if (sharedPreference.preferences.getBoolean("Isrecstaed", false)) {
            binding.resumeButton.visibility = View.GONE
            binding.pauseButton.visibility = View.VISIBLE
        } else {
            binding.resumeButton.visibility = View.VISIBLE
            binding.pauseButton.visibility = View.GONE
        }

        // Registered here, before the fragment starts, as the Activity Result API requires.
        // requestPermissions depends on this launcher.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(), PermissionResultCallback(4, this)
        )

        // Pause, resume, start, screenshot and the idle icon share one listener class, told apart
        // only by the integer passed along with this fragment.
        binding.pauseButton.setOnClickListener(
            RecordingControlClickListener(
                this, 0
            )
        )
        binding.resumeButton.setOnClickListener(
            RecordingControlClickListener(
                this, 1
            )
        )
        binding.startButton.setOnClickListener(
            RecordingControlClickListener(
                this, 2
            )
        )

        binding.recordingsList.layoutManager = LinearLayoutManager(getContext())
        binding.serviceSwitch.setOnCheckedChangeListener(
            ServiceSwitchListener(
                2, this
            )
        )
        binding.screenshotButton.setOnClickListener(
            RecordingControlClickListener(
                this, 3
            )
        )
        binding.recordingCard.setOnClickListener(ActionClickListener(2))
        binding.idleIcon.setOnClickListener(
            RecordingControlClickListener(
                this, 4
            )
        )

        // The checked-change listener is already attached, so if the running-service result
        // differs from the current state, this line also triggers ServiceSwitchListener.
        binding.serviceSwitch.isChecked = isServiceRunning(context!!)

        return rootLayout
    }

    /**
     * Hides the spinner and the list and shows the empty-state layout.
     */
    override fun updateUi() {
        binding.loadingSpinner.visibility = View.GONE
        binding.recordingsList.visibility = View.GONE
        binding.emptyStateLayout.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Below API 26 the receiver was never registered, so unregisterReceiver throws there.
            // The exception is printed and ignored.
            requireActivity().unregisterReceiver(serviceStateReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * position indexes videoList, which the loader orders newest first, so position 0 plays the
     * most recently modified recording and an out-of-range position throws. The path reaches
     * PlayerActivity inside PlayerParams under the "playerParamsExtra" key.
     */
    override fun playVideo(position: Int) {
        val activity = requireActivity()
        val videoUri = videoList[position].path
        val subtitleList = ArrayList<SubtitleParams>()
        subtitleList.add(SubtitleParams(videoUri))
        val playerParams = PlayerParams(videoUri, subtitleList)
        val intent = Intent(activity, PlayerActivity::class.java)
        intent.putExtra("playerParamsExtra", playerParams)
        activity.startActivity(intent)
    }
}
