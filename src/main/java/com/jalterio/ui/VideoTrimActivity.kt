/*
 * Plays a picked video and lets the user choose a span to trim, with a frame strip beneath the
 * player and a range bar above it. onCreate inflates the layout and checks that each required
 * child exists, then builds the binding. It then reads the path and name from the intent and
 * attaches the listener objects, each of which receives this activity. Save, the on-screen back
 * button and system back each first create the shared InterstitialAdManager if it is absent. Each
 * then calls showAdThen with a VideoTrimCallable tagged 0, 1 or 2, so the action taken afterwards
 * runs through that callable. The companion formats millisecond times and gives the default back
 * navigation to outside callers.
 */
package com.jalterio.ui

import analytics.AnalyticsLogger
import androidx.appcompat.app.AppCompatActivity
import state.RecordingState
import callbacks.TrimCallback
import com.jalterio.R
import databinding.AdOverlayBinding
import androidx.constraintlayout.widget.ConstraintLayout
import ads.InterstitialAdManager
import com.app.videotriming.customViews.RangeSeekBarView
import com.app.videotriming.customViews.TileView
import databinding.VideoTrimBinding
import com.google.android.material.appbar.MaterialToolbar
import app.ui.listeners.MediaCompletionListener
import app.ui.listeners.SeekBarChangeHandler
import app.ui.listeners.VideoTrimCallable
import app.ui.listeners.VideoTrimPreparedListener
import app.ui.listeners.TrimRangeListener
import tasks.ProgressRunnable
import android.app.AlertDialog
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.VideoView
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Trims a picked video: a VideoView plays it, a TileView shows its frames and a RangeSeekBarView
 * selects the span. Save, back button and system back all go through the shared InterstitialAdManager.instance's showAdThen
 * call first.
 */
class VideoTrimActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Set only in onCreate; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VideoTrimBinding

    @JvmField var trimStartMs = NO_VALUE
    @JvmField var trimEndMs = NO_VALUE
    @JvmField val pendingStartMs = NO_VALUE - 1
    @JvmField val pendingEndMs = NO_VALUE - 1
    @JvmField var seekPositionMs = NO_VALUE
    @JvmField var durationMs = NO_VALUE
    @JvmField var isTrimming = false
    @JvmField var progressDialog: AlertDialog? = null
    @JvmField var videoPath: String? = null
    @JvmField var videoName: String? = null
    @JvmField var outputPath: String? = null
    @JvmField var context: Context? = null
    /**
     * Bound to the main looper, so progressRunnable, which onClick posts here, runs on the UI
     * thread.
     */
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    @JvmField val dismissRunnable = TrimCallback(23, this)
    @JvmField val progressRunnable = ProgressRunnable(6, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and attachToRoot false; setContentView attaches it later.
        val view = layoutInflater.inflate(2131558442, null, false)

        // Every required child view must be present in the inflated layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // These checks only confirm that the view exists; unlike the views kept below, no
        // reference is kept.
        if ((RecordingState.findChildViewById(view, 2131361992) as ConstraintLayout?) == null) {
            missingView(2131361992)
        }
        if ((RecordingState.findChildViewById(view, 2131362189) as MaterialToolbar?) == null) {
            missingView(2131362189)
        }
        val backButton = RecordingState.findChildViewById(view, R.id.back_button) as ImageView?
            ?: missingView(R.id.back_button)
        val playButton = RecordingState.findChildViewById(view, R.id.play_button) as ImageView?
            ?: missingView(R.id.play_button)
        if ((RecordingState.findChildViewById(view, 2131362281) as ConstraintLayout?) == null) {
            missingView(2131362281)
        }
        val toolbarView = RecordingState.findChildViewById(view, 2131362283) ?: missingView(2131362283)
        // The child at this id is bound as its own AdOverlayBinding; the ad calls later reach it
        // as binding.adLayout.root.
        val toolbarBinding = AdOverlayBinding.bind(toolbarView)
        if ((RecordingState.findChildViewById(view, 2131362476) as RelativeLayout?) == null) {
            missingView(2131362476)
        }
        val saveText = RecordingState.findChildViewById(view, R.id.save_text) as TextView?
            ?: missingView(R.id.save_text)
        val seekBar = RecordingState.findChildViewById(view, 2131362501) as SeekBar?
            ?: missingView(2131362501)
        if ((RecordingState.findChildViewById(view, 2131362624) as TextView?) == null) {
            missingView(2131362624)
        }
        val rangeSeekBar = RecordingState.findChildViewById(view, 2131362656) as RangeSeekBarView?
            ?: missingView(2131362656)
        val tileView = RecordingState.findChildViewById(view, 2131362657) as TileView?
            ?: missingView(2131362657)
        val currentTimeText = RecordingState.findChildViewById(view, 2131362700) as TextView?
            ?: missingView(2131362700)
        val durationText = RecordingState.findChildViewById(view, 2131362701) as TextView?
            ?: missingView(2131362701)
        val videoView = RecordingState.findChildViewById(view, 2131362719) as VideoView?
            ?: missingView(2131362719)

        // The root cast assumes that the inflated layout's top element is a ConstraintLayout;
        // anything else throws ClassCastException.
        binding = VideoTrimBinding(
            view as ConstraintLayout, backButton, playButton, toolbarBinding, saveText, seekBar,
            rangeSeekBar, tileView, currentTimeText, durationText, videoView
        )
        setContentView(binding.root)

        context = this
        // Sets the tile strip's left and right margins to the range bar's thumb width and keeps
        // its top and bottom margins, e.g. a thumbWidth of 24 gives margins of 24 on both sides.
        val thumbWidth = binding.rangeSeekBar.thumbWidth
        val params = binding.tileView.layoutParams as RelativeLayout.LayoutParams
        params.setMargins(thumbWidth, params.topMargin, thumbWidth, params.bottomMargin)
        binding.tileView.layoutParams = params

        AnalyticsLogger.trace(this, "VideoTrim_onCreate")

        try {
            // If either extra is missing, !! throws; the catch below only prints the trace, and no
            // click, video or seek listener gets attached.
            intent?.let { intent ->
                videoPath = intent.getStringExtra("EXTRA_VIDEO_PATH")!!
                videoName = intent.getStringExtra("VIDEO_NAME")!!
            }
            val videoDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).toString()
            val dir = File(videoDir + "/ScreenRecorder")
            if (!dir.exists()) {
                dir.mkdirs()
            }
            // For example, a videoName of "clip" gives "<Movies>/Trimmed/clip.mp4" under the
            // public Movies directory.
            outputPath = "$videoDir/Trimmed/" + videoName + ".mp4"
            binding.videoView.setVideoURI(Uri.parse(videoPath))
            binding.tileView.setVideo(Uri.parse(videoPath))
            binding.saveText.setOnClickListener(this)
            binding.backButton.setOnClickListener(this)
            binding.videoView.setOnPreparedListener(VideoTrimPreparedListener(this))
            binding.videoView.setOnCompletionListener(MediaCompletionListener(this, 1))
            // Added to the range bar's listener list rather than set, so it runs alongside any
            // listeners already there.
            binding.rangeSeekBar.listeners.add(TrimRangeListener(this))
            binding.playButton.setOnClickListener(this)
            binding.seekBar.setOnSeekBarChangeListener(SeekBarChangeHandler(this, 1))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBackPressed() {
        // While the ad overlay is showing, back presses do nothing; super is never called here, so
        // leaving the screen goes only through callSuperOnBackPressed.
        if ((binding.adLayout.root as ConstraintLayout).visibility != View.VISIBLE) {
            // Create the shared instance on first use
            if (InterstitialAdManager.instance == null) {
                val manager = InterstitialAdManager()
                InterstitialAdManager.interstitialAd = null
                InterstitialAdManager.isLoading = false
                InterstitialAdManager.instance = manager
            }
            val intrestialAd = InterstitialAdManager.instance
            intrestialAd?.showAdThen(this, "TrimeVideoActivity", binding.adLayout.root as ConstraintLayout, VideoTrimCallable(this, 0))
        }
    }

    override fun onClick(v: View) {
        // A single handler serves the save text, the play button and the back button, and branches
        // on the clicked view's id.
        if (v.id == R.id.save_text) {
            if (InterstitialAdManager.instance == null) {
                val manager = InterstitialAdManager()
                InterstitialAdManager.interstitialAd = null
                InterstitialAdManager.isLoading = false
                InterstitialAdManager.instance = manager
            }
            val intrestialAd = InterstitialAdManager.instance
            intrestialAd?.showAdThen(this, "VideTrimActivity", binding.adLayout.root as ConstraintLayout, VideoTrimCallable(this, 1))
        } else if (v.id == R.id.play_button) {
            // Toggles playback and swaps the button image to match the new state.
            if (binding.videoView.isPlaying) {
                binding.videoView.pause()
                binding.playButton.setBackgroundResource(R.drawable.btn_play)
            } else {
                binding.videoView.start()
                binding.playButton.setBackgroundResource(R.drawable.ic_pause)
                // The progress updates are scheduled only when playback starts from position 0;
                // resuming after a pause posts nothing new.
                if (binding.seekBar.progress == 0) {
                    binding.currentTimeText.text = "00:00"
                    mainHandler.postDelayed(progressRunnable,  100)
                }
            }
        } else if (v.id == R.id.back_button) {
            if (InterstitialAdManager.instance == null) {
                val manager = InterstitialAdManager()
                InterstitialAdManager.interstitialAd = null
                InterstitialAdManager.isLoading = false
                InterstitialAdManager.instance = manager
            }
            val intrestialAd = InterstitialAdManager.instance
            intrestialAd?.showAdThen(this, "TrimeVideoActivity", binding.adLayout.root as ConstraintLayout, VideoTrimCallable(this, 2))
        }
    }

    /**
     * A private wrapper is needed because the companion cannot call super on an instance itself.
     */
    private fun superOnBackPressed() {
        super.onBackPressed()
    }

    companion object {
        const val NO_VALUE = 0

        // Runs the default back navigation, skipping this activity's override
        @JvmStatic
        fun callSuperOnBackPressed(activity: VideoTrimActivity) {
            activity.superOnBackPressed()
        }

        /**
         * Hours appear only when nonzero; minutes and seconds are padded to two digits, e.g. 65000
         * gives "01:05" and 3725000 gives "1:02:05".
         */
        @JvmStatic
        fun formatTime(ms: Long): String {
            val hours = (ms / TimeUnit.HOURS.toMillis(1)).toInt()
            val minutes = ((ms % TimeUnit.HOURS.toMillis(1)) / TimeUnit.MINUTES.toMillis(1)).toInt()
            val seconds = ((ms % TimeUnit.MINUTES.toMillis(1)) / TimeUnit.SECONDS.toMillis(
                1
            )).toInt()
            var result = ""
            if (hours > 0) {
                result = hours.toString() + ":"
            }
            result += if (minutes < 10) "0$minutes" else "" + minutes
            result += ":"
            result += if (seconds < 10) "0$seconds" else "" + seconds
            return result
        }
    }
}
