package tracks;

/** Stand-in for ExoPlayer's TrackSelectionParameters (obfuscated name tracks.TrackSelection). */
public class TrackSelection {
}
