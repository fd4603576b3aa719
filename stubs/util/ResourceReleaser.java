package util;

import android.os.ConditionVariable;

/** Stand-in for ExoPlayer's ConditionVariable as the audio-track release waits on it (obfuscated name util.ResourceReleaser): signal() = open(). */
public class ResourceReleaser {
    public final ConditionVariable condition = new ConditionVariable();

    public void signal() {
        condition.open();
    }
}
