/*
 * Builds one of five objects for a PlayerActivity, chosen by kind when the no-argument lambda is
 * invoked. Kind 0 inflates the activity_player layout and wraps its views in an
 * ActivityPlayerBinding. Kind 1 finds the reels views beneath the activity's existing binding root
 * and wraps them, with a filled ControlViews, in a PlayerLayoutBinding. Kind 2 reads PlayerParams
 * from the launch intent, and the remaining kinds build a PlayerViewModelFactory. The activity is
 * the only shared state, so kind 1 needs activity.binding set and kinds 3 and above need
 * activity.playerParams readable.
 */
package app.player.binding

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings

import com.jalterio.R
import com.arezoonazer.player.view.PlayerActivity
import com.arezoonazer.player.widget.MuteButton
import com.arezoonazer.player.widget.PlayPauseControlButton
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.ui.SubtitleView

import java.util.ArrayList

import app.player.controls.ControlViews
import app.player.databinding.ActivityPlayerBinding
import app.player.databinding.PlayerLayoutBinding
import kotlin.jvm.internal.Lambda
import player.PlayerViewModelFactory
import player.PlayerParams

/**
 * Arity 0 passed to Lambda matches the parameterless invoke; kind is fixed at construction, so
 * each instance always yields the same kind of result.
 */
class PlayerActivityLambda(
    val activity: PlayerActivity,
    val kind: Int
) : Lambda<Any>(0), () -> Any {

    /**
     * The declared type is Any, so a caller must cast the result to the type its kind produces;
     * any kind other than 0 to 3 takes the else branch rather than failing.
     */
    override fun invoke(): Any = when (kind) {
        0 -> {
            // With a null parent and attachToRoot false the root comes back unattached, and its
            // XML layout parameters are not resolved against any parent.
            val binding =
                activity.layoutInflater.inflate(R.layout.activity_player, null as ViewGroup?, false)
            // Every required view is looked up in turn and a miss throws NullPointerException
            // naming the resource, so the first absent id in this order is the one reported.
            val root = ViewBindings.findChildViewById<ConstraintLayout>(binding, R.id.content)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + binding.resources.getResourceName(R.id.content)
                )
            val playerView = ViewBindings.findChildViewById<PlayerView>(binding, R.id.playerView) ?: throw NullPointerException(
                "Missing required view with ID: " + binding.resources.getResourceName(R.id.playerView)
            )
            val reelsOverlay = ViewBindings.findChildViewById<FrameLayout>(binding, R.id.reelsOverlay) ?: throw NullPointerException(
                "Missing required view with ID: " + binding.resources.getResourceName(R.id.reelsOverlay)
            )
            // The layout must contain topRight; its absence throws here even though the binding
            // built below takes no reference to it.
            ViewBindings.findChildViewById<LinearLayout>(binding, R.id.topRight) ?: throw NullPointerException(
                "Missing required view with ID: " + binding.resources.getResourceName(R.id.topRight)
            )
            val topLeftActions = ViewBindings.findChildViewById<LinearLayout>(binding, R.id.topLeftActions) ?: throw NullPointerException(
                "Missing required view with ID: " + binding.resources.getResourceName(R.id.topLeftActions)
            )
            val topActions = ViewBindings.findChildViewById<LinearLayout>(binding, R.id.topActions) ?: throw NullPointerException(
                "Missing required view with ID: " + binding.resources.getResourceName(R.id.topActions)
            )
            ViewBindings.findChildViewById<TextView>(binding, R.id.timeInfo) ?: throw NullPointerException(
                "Missing required view with ID: " + binding.resources.getResourceName(R.id.timeInfo)
            )
            val flashSeekForward = ViewBindings.findChildViewById<ProgressBar>(binding, R.id.flashSeekForward) ?: throw NullPointerException(
                "Missing required view with ID: " + binding.resources.getResourceName(R.id.flashSeekForward)
            )
            ViewBindings.findChildViewById<ProgressBar>(binding, R.id.flashSeekRewind) ?: throw NullPointerException(
                "Missing required view with ID: " + binding.resources.getResourceName(R.id.flashSeekRewind)
            )
            ViewBindings.findChildViewById<RelativeLayout>(binding, R.id.timeBar) ?: throw NullPointerException(
                "Missing required view with ID: " + binding.resources.getResourceName(R.id.timeBar)
            )
            // The inflated root is cast to CoordinatorLayout, so activity_player must have that as
            // its top element or a ClassCastException follows; arguments go in the constructor's
            // positional order.
            ActivityPlayerBinding(
                binding as CoordinatorLayout,
                root,
                playerView,
                reelsOverlay,
                topLeftActions,
                topActions,
                flashSeekForward
            )
        }
        1 -> {
            // Searches beneath the view already held by activity.binding rather than inflating
            // anew, so this kind only works after the activity's binding is assigned.
            val binding = activity.binding.root
            val reelsPlayerView = ViewBindings.findChildViewById<AspectRatioFrameLayout>(binding, R.id.reelsPlayerView)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + binding.resources.getResourceName(R.id.reelsPlayerView)
                )
            // Kept as a plain View for the lookups below and only later cast to a container type.
            val reelsControls = ViewBindings.findChildViewById<View>(binding, R.id.reelsControls) ?: throw NullPointerException(
                "Missing required view with ID: " + binding.resources.getResourceName(R.id.reelsControls)
            )
            // The avatar and the other control views are searched inside reelsControls, not the
            // whole root, so they must be its descendants.
            val reelsAvatar = ViewBindings.findChildViewById<AppCompatImageView>(reelsControls, R.id.reelsAvatar)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + reelsControls.resources.getResourceName(R.id.reelsAvatar)
                )
            // reelsControls must be a ConstraintLayout; this cast runs after the avatar lookup, so
            // a missing avatar is reported before a wrong container type.
            val reelsContainer = reelsControls as ConstraintLayout
            ViewBindings.findChildViewById<TextView>(reelsControls, R.id.reelsTitle) ?: throw NullPointerException(
                "Missing required view with ID: " + reelsControls.resources.getResourceName(R.id.reelsTitle)
            )
            ViewBindings.findChildViewById<ImageButton>(reelsControls, R.id.reelsLike) ?: throw NullPointerException(
                "Missing required view with ID: " + reelsControls.resources.getResourceName(R.id.reelsLike)
            )
            ViewBindings.findChildViewById<TextView>(reelsControls, R.id.reelsLikeCount) ?: throw NullPointerException(
                "Missing required view with ID: " + reelsControls.resources.getResourceName(R.id.reelsLikeCount)
            )
            ViewBindings.findChildViewById<DefaultTimeBar>(reelsControls, R.id.timeBarControl) ?: throw NullPointerException(
                "Missing required view with ID: " + reelsControls.resources.getResourceName(R.id.timeBarControl)
            )
            ViewBindings.findChildViewById<ImageButton>(reelsControls, R.id.reelsReplay) ?: throw NullPointerException(
                "Missing required view with ID: " + reelsControls.resources.getResourceName(R.id.reelsReplay)
            )
            val muteButton = ViewBindings.findChildViewById<MuteButton>(reelsControls, R.id.mute) ?: throw NullPointerException(
                "Missing required view with ID: " + reelsControls.resources.getResourceName(R.id.mute)
            )
            val playPauseButton = ViewBindings.findChildViewById<PlayPauseControlButton>(reelsControls, R.id.playPauseButton)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + reelsControls.resources.getResourceName(R.id.playPauseButton)
                )
            val nextButton = ViewBindings.findChildViewById<ImageButton>(reelsControls, R.id.next) ?: throw NullPointerException(
                "Missing required view with ID: " + reelsControls.resources.getResourceName(R.id.next)
            )
            val scaleButton = ViewBindings.findChildViewById<ImageButton>(reelsControls, R.id.scale) ?: throw NullPointerException(
                "Missing required view with ID: " + reelsControls.resources.getResourceName(R.id.scale)
            )
            val speedButton = ViewBindings.findChildViewById<ImageButton>(reelsControls, R.id.speed) ?: throw NullPointerException(
                "Missing required view with ID: " + reelsControls.resources.getResourceName(R.id.speed)
            )

            // Only these seven properties are set; anything else on ControlViews keeps whatever
            // its constructor gives it.
            val controlViews = ControlViews().apply {
                container = reelsContainer
                avatar = reelsAvatar
                mute = muteButton
                playPause = playPauseButton
                next = nextButton
                scale = scaleButton
                speed = speedButton
            }

            // Looked up from the root again, so the overlays need not sit inside reelsControls.
            val reelsVolumeOverlay = ViewBindings.findChildViewById<FrameLayout>(binding, R.id.reelsVolumeOverlay)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + binding.resources.getResourceName(R.id.reelsVolumeOverlay)
                )
            val reelsControlOverlay = ViewBindings.findChildViewById<View>(binding, R.id.reelsControlOverlay)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + binding.resources.getResourceName(R.id.reelsControlOverlay)
                )
            // videoSubtitle must exist under the root or this throws, although the binding built
            // next keeps no reference to it.
            ViewBindings.findChildViewById<SubtitleView>(binding, R.id.videoSubtitle)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + binding.resources.getResourceName(R.id.videoSubtitle)
                )

            // The root passed here is the same view the activity's binding already holds, so both
            // bindings wrap one view tree.
            PlayerLayoutBinding(
                binding,
                controlViews,
                reelsVolumeOverlay,
                reelsControlOverlay
            )
        }
        2 -> {
            // Reads the Serializable stored under playerParamsExtra; a missing extra gives null
            // and a value of another type fails the cast, and both throw here.
            activity.intent.getSerializableExtra("playerParamsExtra") as PlayerParams
        }
        // subtitles must be a java.util.ArrayList; any other list type fails this cast.
        3 -> PlayerViewModelFactory(
            1,
            activity.playerParams.subtitles as ArrayList<*>,
            activity.scopedHelper
        )
        else -> PlayerViewModelFactory(0, activity.playerParams, activity.scopedService)
    }
}
