/*
 * Previews a screenshot named by the "image" and "name" intent extras and offers share and delete
 * actions. On opening it starts PaintViewService and stops BrushWidgetService; back hides
 * PaintViewService's toolbar and stops that service. The activity stores itself in the companion
 * instance and in currentActivity so other code can reach it.
 */
package com.jalterio.ui

import state.RecordingState
import analytics.AnalyticsLogger
import androidx.core.view.ViewCompat as ViewCompatApi
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.ScreenShortEditBinding
import app.layout.LayoutChangeListener
import com.google.android.material.appbar.MaterialToolbar
import com.jalterio.R
import com.jalterio.services.BrushWidgetService
import com.jalterio.services.PaintViewService
import adapter.SwitchDispatcher as InsetsListener
import androidx.appcompat.app.AppCompatActivity
import app.ui.listeners.ScreenEditClickListener

class ScreenShortEdit : AppCompatActivity() {
    lateinit var binding:ScreenShortEditBinding

    /**
     * Set to this activity in onCreate.
     */
    @JvmField var currentActivity: ScreenShortEdit? = null
    /**
     * Holds the string form of the "image" extra. If the key is absent but extras exist, "${null}"
     * yields the text "null", which Uri.parse then receives.
     */
    @JvmField var imagePath:String=""
    @JvmField var timestamp: Long = 0
    private var imageName:String=""
    companion object {
        /**
         * Holds the most recently created instance and is set in onCreate.
         */
        @JvmField var instance: ScreenShortEdit? = null
    }
    /**
     * super is not called, so finish() closes the screen. The toolbar is hidden before the service
     * is stopped.
     */
    override fun onBackPressed() {
        Log.d("fdsdfdssdfdsf", "onBackPressed: ==================")
        PaintViewService.toolbarLayout.visibility =
            View.GONE
        stopService(Intent(this, PaintViewService::class.java))
        finish()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binds the layout's views, failing on the first one that is missing
        val view = layoutInflater.inflate(2131558435, null, false)
        RecordingState.findChildViewById(view, 2131361940) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131361940))
        RecordingState.findChildViewById(view, 2131362236) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362236))
        val deleteOption = RecordingState.findChildViewById(view, 2131362238) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362238))
        val previewImage = RecordingState.findChildViewById(view, 2131362243) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362243))
        val shareOption = RecordingState.findChildViewById(view, 2131362245) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362245))
        val root = view as ConstraintLayout
        val cardPreview = RecordingState.findChildViewById(view, 2131362454) as CardView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362454))
        RecordingState.findChildViewById(view, 2131362667) as MaterialToolbar?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362667))

        binding=ScreenShortEditBinding(root, deleteOption, previewImage, shareOption, cardPreview, 19)
        setContentView(binding.root as ConstraintLayout)
        val mainView = findViewById<View>(R.id.main)
        val insetsListener = InsetsListener(18)
        ViewCompatApi.setOnApplyWindowInsetsListener(mainView, insetsListener)

        val imageView: View = binding.previewImage as ImageView

        // If the image has not been laid out yet, measuring waits for LayoutChangeListener.
        // Otherwise the card's layout params are read right away. Their width and height can be -1
        // (MATCH_PARENT) or -2 (WRAP_CONTENT) rather than pixels.
        if (!imageView.isLaidOut || imageView.isLayoutRequested) {
            imageView.addOnLayoutChangeListener(LayoutChangeListener(1, this))
        } else {
            val params = (binding.cardPreview as CardView).layoutParams as ViewGroup.MarginLayoutParams
            val width = params.width
            val height = params.height

            println("Width: $width, Height: $height")
        }


        Log.d("pprprt", "onCreate:====0======0")

        // This is published after setContentView, so outside code sees an activity with its
        // content attached.
        instance = this
        AnalyticsLogger.logEvent(this,"ScreenShortEdit_onCreate")

        currentActivity=this
        // PaintViewService is started before BrushWidgetService is stopped.
        val serviceIntent = Intent(applicationContext, PaintViewService::class.java)
        startService(serviceIntent)
        stopService(Intent(applicationContext, BrushWidgetService::class.java))

        // The !! throws if the intent carries no extras at all.
        imagePath="${intent.extras!!.get("image")}"
        imageName="${intent.extras!!.get("name")}"
        (binding.previewImage as ImageView).setImageURI(Uri.parse(imagePath))
        Log.d("nameokf", "onCreate: ========$imagePath=========$imageName")


        (binding.shareOption as LinearLayout).setOnClickListener(ScreenEditClickListener(this, 0))
        (binding.deleteOption as LinearLayout).setOnClickListener(ScreenEditClickListener(this, 1))
    }
}
