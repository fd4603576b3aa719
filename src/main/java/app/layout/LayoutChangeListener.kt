/*
 * Reacts to layout changes of a view in one of three ways, chosen by kind, after casting target to
 * the type that branch expects. Kind 1 runs once and prints the card preview's layout-parameter
 * size. Any kind other than 0 or 1 resizes the host's ripple drawable to fit the host view. A null
 * or wrongly typed target makes the cast throw.
 */
package app.layout

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.google.android.material.bottomappbar.BottomAppBar
import com.jalterio.ui.ScreenShortEdit
import shimmer.ShimmerHost

class LayoutChangeListener(
    val kind: Int,
    val target: Any?,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        when (kind) {
            0 -> {
                // This variant only checks the target type and then always fails.
                target as BottomAppBar.Behavior

                throw NullPointerException()
            }

            1 -> {
                // One-shot listener: detach before logging the card size.
                view.removeOnLayoutChangeListener(this)

                val screen = target as ScreenShortEdit
                val cardView = screen.binding.cardPreview as CardView

                val lp = cardView.layoutParams as ViewGroup.MarginLayoutParams
                // These are layout-parameter values, so they can be the MATCH_PARENT or
                // WRAP_CONTENT constants rather than measured pixels.
                val w = lp.width
                val h = lp.height

                println("Width: $w, Height: $h")
            }

            else -> {
                val host = target as ShimmerHost

                // Re-anchor the drawable to the host view while it is visible.
                if (host.hostView.visibility == View.VISIBLE) {
                    host.rippleDrawable?.let { drawable ->
                        val rect = Rect()
                        // The drawing rect is the view's visible area and includes its scroll
                        // offset.
                        host.hostView.getDrawingRect(rect)
                        drawable.bounds = rect
                        drawable.updateBadgeCoordinates(host.hostView, null)
                    }
                }
            }
        }
    }
}
