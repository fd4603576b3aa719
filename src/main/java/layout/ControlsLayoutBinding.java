/*
 * Binds the player control bar's buttons from an already inflated view: bind looks up each child
 * by id under the given root and hands them to the private constructor, which keeps them in final
 * fields. Several ids differ from the field names, so the order of arguments in bind is the only
 * record of which view each field holds.
 */
package layout;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.arezoonazer.player.widget.MuteButton;
import com.arezoonazer.player.widget.PlayPauseControlButton;
import com.jalterio.R;

/**
 * View binding of the player controls (the reelsControls block of activity_player): back (id reelsAvatar),
 * replay (reelsReplay), mute, play/pause, quality (scale) and subtitle (speed) buttons.
 */
public final class ControlsLayoutBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView backButton;
    public final ImageButton replayButton;
    public final MuteButton muteButton;
    public final PlayPauseControlButton playPauseButton;
    public final ImageButton qualityButton;
    public final ImageButton subtitleButton;

    private ControlsLayoutBinding(ConstraintLayout root, AppCompatImageView backButton, ImageButton replayButton, MuteButton muteButton,
            PlayPauseControlButton playPauseButton, ImageButton qualityButton, ImageButton subtitleButton) {
        this.root = root;
        this.backButton = backButton;
        this.replayButton = replayButton;
        this.muteButton = muteButton;
        this.playPauseButton = playPauseButton;
        this.qualityButton = qualityButton;
        this.subtitleButton = subtitleButton;
    }

    public static ControlsLayoutBinding bind(View rootView) {
        // findChildViewById returns null when an id is missing, and each result is assigned to its
        // parameter's type without a check, so a view of another class under one of these ids
        // throws ClassCastException; the root cast likewise requires rootView to be a
        // ConstraintLayout.
        return new ControlsLayoutBinding((ConstraintLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.reelsAvatar),
                ViewBindings.findChildViewById(rootView, R.id.reelsReplay),
                ViewBindings.findChildViewById(rootView, R.id.mute),
                ViewBindings.findChildViewById(rootView, R.id.playPauseButton),
                ViewBindings.findChildViewById(rootView, R.id.scale),
                ViewBindings.findChildViewById(rootView, R.id.speed));
    }
}
