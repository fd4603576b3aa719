/*
 * Maps each PlaybackState to the pause or play icon and to the selected state.
 */
package com.arezoonazer.player.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import playback.PlaybackState;

/** The player's play/pause button: shows pause while playing and play in every other state. */
public class PlayPauseControlButton extends AppCompatImageButton {
    public PlayPauseControlButton(Context context) {
        super(context);
        // Starts in LOADING, so the play icon shows until a state is set.
        setState(PlaybackState.LOADING);
    }

    public PlayPauseControlButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setState(PlaybackState.LOADING);
    }

    public void setState(PlaybackState state) {
        boolean playing = state == PlaybackState.PLAYING;
        // The selected state follows playing, so state-dependent styling shows the same thing as
        // the icon.
        setSelected(playing);
        setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }
}
