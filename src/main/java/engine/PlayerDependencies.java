package engine;

import com.google.android.exoplayer2.Player;

import tracks.TrackSelectorProvider;

/**
 * What the player screen's view models share: the track selector and the ExoPlayer built by
 * player.PreparePlayerContinuation (null until then).
 */
public final class PlayerDependencies {
    public final TrackSelectorProvider trackSelectorProvider;

    public Player player;

    public PlayerDependencies(TrackSelectorProvider trackSelectorProvider) {
        this.trackSelectorProvider = trackSelectorProvider;
    }

    public Player getPlayer() {
        return player;
    }
}
