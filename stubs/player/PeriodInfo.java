package player;

/** Stand-in for ExoPlayer's Timeline.Period (obfuscated name player.PeriodInfo): positionInWindow (ms). */
public class PeriodInfo {
    public long positionInWindow;
}
