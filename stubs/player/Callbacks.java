package player;

/** Stand-in for ExoPlayer's DrmSessionEventListener.EventDispatcher as a session request takes it (obfuscated name player.Callbacks). */
public class Callbacks {
}
