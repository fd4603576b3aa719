package player;

/** Stand-in for ExoPlayer's MediaSourceList.MediaSourceHolder (obfuscated name player.PlaylistEntry): its timeline. */
public class PlaylistEntry {
    public Timeline timeline;
}
