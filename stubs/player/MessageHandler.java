package player;

/** Stand-in for ExoPlayer's ExoPlayerImplInternal as the external-thread message sender (obfuscated name player.MessageHandler). */
public class MessageHandler {
}
