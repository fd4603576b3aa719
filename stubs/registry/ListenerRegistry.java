package registry;

import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

import player.Callbacks;

/** Stand-in for ExoPlayer's DefaultDrmSessionManager (obfuscated name registry.ListenerRegistry): no DRM session is ever opened. */
public class ListenerRegistry {
    public int referenceCount;
    public Looper playbackLooper;
    public final Set activeTasks = new HashSet();

    public Object acquireSession(Looper looper, Object eventDispatcher, Callbacks format, boolean shouldReleasePreacquiredSessionsBeforeRetrying) {
        return null;
    }
}
