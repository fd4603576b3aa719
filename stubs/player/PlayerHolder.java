package player;

/** Stand-in for an ExoPlayer component that points back at its player (obfuscated name player.PlayerHolder). */
public class PlayerHolder {
    public final PlayerImpl player;

    public PlayerHolder(PlayerImpl player) {
        this.player = player;
    }
}
