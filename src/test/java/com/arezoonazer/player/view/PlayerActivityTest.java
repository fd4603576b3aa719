/*
 * Checks that PlayerActivity, opened with an intent carrying a PlayerParams extra, plays the given
 * file through the ExoPlayer held by its PlayerSession and keeps its controls in step with that
 * session. open() builds the activity and captures the session and the controls binding, and the
 * tests then read and drive those fields. The first test waits for real playback and clicks
 * play/pause, mute and back. The second forces an error with an unreadable file, then writes each
 * PlaybackState straight into the session's LiveData and checks the spinner, replay button,
 * controls root and play/pause selection after each write.
 */
package com.arezoonazer.player.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.android.exoplayer2.ExoPlayer;

import controls.PlayerControls;
import layout.ControlsLayoutBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import playback.PlaybackState;
import player.PlayerParams;
import player.PlayerSession;
import player.SubtitleParams;

import java.io.File;
import java.util.ArrayList;

import testutil.Videos;

/** J21: PlayerActivity plays a recording with ExoPlayer; pause, mute, back; the controls follow the playback state. */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    /**
     * Set only by open(), so every test must call open() before touching these three fields.
     */
    private PlayerActivity activity;
    private PlayerSession session;
    private ControlsLayoutBinding controls;

    /**
     * The same path serves as the media and as the only subtitle entry of the PlayerParams.
     */
    private void open(String path) {
        ArrayList<SubtitleParams> subtitles = new ArrayList<>();
        subtitles.add(new SubtitleParams(path));
        // The activity reads its parameters from the "playerParamsExtra" key, so the intent must
        // use exactly that key.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra("playerParamsExtra", new PlayerParams(path, subtitles));
        // setup() takes the activity through create, start and resume, so the session and controls
        // exist once it returns.
        activity = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        session = (PlayerSession) activity.sessionLazy.getValue();
        controls = ((PlayerControls) activity.controlsLazy.getValue()).binding;
    }

    private void waitForState(PlaybackState state) throws InterruptedException {
        // Enum constants are singletons, so == is enough to match the state the session's LiveData
        // holds.
        Videos.waitFor(() -> session.playbackState.getValue() == state);
    }

    @Test
    public void playsTheRecordingAndPausesMutesAndGoesBack() throws Exception {
        File clip = Videos.put("ScreenRecorder", "clip.mp4", 2_000, 1_600_000_000_000L);
        open(clip.getPath());
        ExoPlayer player = (ExoPlayer) session.playerData.getValue();
        // The view must show the very player instance the session owns, not a second player.
        assertSame(player, activity.getBinding().playerView.getPlayer());
        assertEquals(clip.getPath(), player.getCurrentMediaItem().localConfiguration.uri.toString());
        waitForState(PlaybackState.PLAYING);
        // A selected play/pause button marks the playing state; the pause step below expects it
        // unselected.
        assertTrue(controls.playPauseButton.isSelected());

        controls.playPauseButton.performClick();
        waitForState(PlaybackState.PAUSED);
        assertFalse(player.getPlayWhenReady());
        assertFalse(controls.playPauseButton.isSelected());

        controls.muteButton.performClick();
        // Mute sets the player volume to 0, and the second click restores it to 1.
        assertEquals(0f, player.getVolume(), 0f);
        assertEquals(Boolean.TRUE, session.muted.getValue());
        assertTrue(controls.muteButton.isSelected());
        controls.muteButton.performClick();
        assertEquals(1f, player.getVolume(), 0f);
        assertFalse(controls.muteButton.isSelected());

        controls.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void controlsFollowEachPlaybackState() throws Exception {
        // The file does not exist, so the player cannot read it and the session should settle in
        // ERROR.
        open(new File(RuntimeEnvironment.getApplication().getFilesDir(), "missing.mp4").getPath());
        // a file that can't be read ends in ERROR: replay offered
        waitForState(PlaybackState.ERROR);
        assertEquals(View.VISIBLE, controls.replayButton.getVisibility());
        View spinner = activity.getBinding().progressBar;
        assertEquals(View.GONE, spinner.getVisibility());

        // Each setValue here runs on the main thread, so the activity's observers update the views
        // before the next assertion.
        session.playbackState.setValue(PlaybackState.LOADING);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        assertEquals(View.GONE, controls.replayButton.getVisibility());
        for (PlaybackState state : new PlaybackState[]{PlaybackState.PLAYING, PlaybackState.PAUSED}) {
            // Hiding the controls root first proves that PLAYING and PAUSED themselves make it
            // visible again.
            controls.root.setVisibility(View.GONE);
            session.playbackState.setValue(state);
            assertEquals(View.GONE, spinner.getVisibility());
            assertEquals(View.VISIBLE, controls.root.getVisibility());
            assertEquals(View.GONE, controls.replayButton.getVisibility());
            assertEquals(state == PlaybackState.PLAYING, controls.playPauseButton.isSelected());
        }
        session.playbackState.setValue(PlaybackState.COMPLETE);
        assertEquals(View.VISIBLE, controls.replayButton.getVisibility());
        assertEquals(View.GONE, spinner.getVisibility());
    }
}
