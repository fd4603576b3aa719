package player;

import source.PeriodId;

/** Stand-in for ExoPlayer's PlaybackInfo (obfuscated name player.MediaPeriodInfo): timeline, period id, requested and current positions. */
public class MediaPeriodInfo {
    public Timeline timeline = new Timeline();
    public PeriodId periodId;
    public long requestedPosition;
    public long position;
}
