package player;

/** Stand-in for ExoPlayer's PlayerMessage (obfuscated name player.PlayerMessage): target, type, payload; markAsProcessed. */
public class PlayerMessage {
    public final Target target;
    public final int type;
    public final Object payload;
    public boolean processed;

    public PlayerMessage(Target target, int type, Object payload) {
        this.target = target;
        this.type = type;
        this.payload = payload;
    }

    public synchronized void markAsProcessed(boolean isDelivered) {
        processed = true;
        notifyAll();
    }

    /** PlayerMessage.Target: handleMessage(type, payload). */
    public interface Target {
        void handleMessage(int type, Object payload) throws PlaybackException;
    }
}
