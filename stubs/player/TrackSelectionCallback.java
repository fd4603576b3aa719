package player;

import tracks.TrackSelection;

/** Stand-in for the track-selection-parameters event ExoPlayer sends its listeners (obfuscated name player.TrackSelectionCallback). */
public class TrackSelectionCallback {
    public final TrackSelection trackSelection;

    public TrackSelectionCallback(TrackSelection trackSelection) {
        this.trackSelection = trackSelection;
    }
}
