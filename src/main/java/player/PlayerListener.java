package player;

import com.google.android.exoplayer2.Player;

import playback.PlaybackState;

/**
 * The session's listener on its player: turns the player's state into the screen's PlaybackState and
 * refreshes the quality list when the tracks change.
 */
public final class PlayerListener implements Player.Listener {
    public final PlayerSession session;

    public PlayerListener(PlayerSession session) {
        this.session = session;
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        if (events.containsAny(Player.EVENT_PLAYBACK_STATE_CHANGED, Player.EVENT_PLAY_WHEN_READY_CHANGED,
                Player.EVENT_PLAYER_ERROR)) {
            session.playbackState.setValue(stateOf(player));
        }
        if (events.contains(Player.EVENT_TRACKS_CHANGED)) {
            session.updateQualities();
        }
    }

    /** An error wins; then ended = COMPLETE, ready = PLAYING or PAUSED by playWhenReady, otherwise LOADING. */
    static PlaybackState stateOf(Player player) {
        if (player.getPlayerError() != null) {
            return PlaybackState.ERROR;
        }
        switch (player.getPlaybackState()) {
            case Player.STATE_ENDED:
                return PlaybackState.COMPLETE;
            case Player.STATE_READY:
                return player.getPlayWhenReady() ? PlaybackState.PLAYING : PlaybackState.PAUSED;
            default:
                return PlaybackState.LOADING;
        }
    }
}
