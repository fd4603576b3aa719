package player;

/** Stand-in for ExoPlayer's PlaybackException (obfuscated name player.PlaybackException). */
public class PlaybackException extends Exception {
    public PlaybackException(String message) {
        super(message);
    }
}
