package com.arezoonazer.player.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/** The player's mute button: shows the muted or the sound-on icon (and is selected while muted). */
public class MuteButton extends AppCompatImageButton {
    public MuteButton(Context context) {
        super(context);
        setMuteState(false);
    }

    public MuteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMuteState(false);
    }

    public void setMuteState(boolean muted) {
        setSelected(muted);
        setImageResource(muted ? android.R.drawable.ic_lock_silent_mode : android.R.drawable.ic_lock_silent_mode_off);
    }
}
