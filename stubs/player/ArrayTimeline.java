package player;

/** Stand-in for ExoPlayer's PlaylistTimeline (obfuscated name player.ArrayTimeline): one child timeline per playlist entry. */
public class ArrayTimeline extends Timeline {
    public final Timeline[] timelines;

    public ArrayTimeline(Timeline[] timelines) {
        this.timelines = timelines;
    }

    @Override
    public boolean isEmpty() {
        for (Timeline timeline : timelines) {
            if (!timeline.isEmpty()) {
                return false;
            }
        }
        return true;
    }
}
