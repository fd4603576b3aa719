/*
 * Holds the player's control widgets and nothing else. Every field starts null and is assigned
 * after construction, so any reader must run after they are filled in.
 */
package app.player.controls;

import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.arezoonazer.player.widget.MuteButton;
import com.arezoonazer.player.widget.PlayPauseControlButton;

/** The player controls found by PlayerLayoutBinding (filled in by PlayerActivityLambda kind 1). */
public final class ControlViews {
    public ConstraintLayout container;
    public AppCompatImageView avatar;
    public MuteButton mute;
    public PlayPauseControlButton playPause;
    public ImageButton next;
    public ImageButton scale;
    public ImageButton speed;
}
