/*
 * Drives a repeating 0-to-1 eased animation that sweeps a vertical line across a view, leaving the
 * actual painting to subclasses through draw(). Each frame, onAnimationUpdate stores the eased
 * value in progress, rebuilds progressPath at that horizontal position and invalidates the view,
 * so the subclass's drawing code can read progress and progressPath. The paints, paths, items list
 * and style settings are shared state for the subclass to use.
 */
package app.animation

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import java.util.ArrayList

abstract class WaveAnimator(
    view: View
) : ValueAnimator.AnimatorUpdateListener {

    val targetView: View = view

    /**
     * The animator runs forever and restarts from 0 after each 1300 ms pass, and it reports every
     * frame to this object.
     */
    val animator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        repeatCount = ValueAnimator.INFINITE
        interpolator = AccelerateDecelerateInterpolator()
        repeatMode = ValueAnimator.RESTART
        duration = 1300L
        addUpdateListener(this@WaveAnimator)
    }

    var running = false
    var active = false
    var progress = 0f
    var enabled = true
    var repeating = true
    var duration = 1300
    var backgroundColor = Color.rgb(230, 230, 230)
    var startWidth = 30f
    var endWidth = 50f
    var alphaFactor = 0.2f
    var fadeEnabled = true
    var clipEnabled = true
    var colorIndex = -1
    var selectedIndex = -1
    var cornerRadius = 10f

    val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }

    val items = ArrayList<Any>()
    val path = Path()
    val progressPath = Path()

    init {
        // Rendering this view on a software layer lets the SRC_IN xfermode on strokePaint
        // composite against pixels already drawn.
        targetView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // Posting defers draw() until after construction finishes, so a subclass's own fields are
        // initialised before its draw() runs.
        targetView.post {
            draw()
        }
    }

    abstract fun draw()

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The value is a Float because the animator was built with ofFloat, and it is already
        // eased by the interpolator.
        progress = animator.animatedValue as Float
        val w = targetView.width
        val h = targetView.height
        // Vertical line sweeping across the view with the animation progress.
        val lineX = w.times(progress)
        progressPath.reset()
        progressPath.moveTo(lineX, 0f)
        progressPath.lineTo(lineX, h.toFloat())
        targetView.invalidate()
    }
}
