package player;

/** Stand-in for ExoPlayer's ExoPlayerImplInternal.PlaybackInfoUpdate (obfuscated name player.PlayerUpdate). */
public class PlayerUpdate {
    public int operationAcks;
    public boolean hasDiscontinuity;
    public int discontinuityReason;
    public boolean hasChange;
    public int changeReason;
    public Object playbackInfo;
}
