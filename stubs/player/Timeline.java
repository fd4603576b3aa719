package player;

/** Stand-in for ExoPlayer's Timeline (obfuscated name player.Timeline): this one has no periods. */
public class Timeline {
    public boolean isEmpty() {
        return true;
    }

    public PeriodInfo getPeriodByUid(Object uid, PeriodInfo period) {
        return period;
    }
}
