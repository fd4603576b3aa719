package concurrent;

import android.os.StrictMode;

/** Stand-in for Firebase's CustomThreadFactory settings (obfuscated name concurrent.PriorityTask): thread priority and StrictMode policy. */
public class PriorityTask {
    public final int priority;
    public final StrictMode.ThreadPolicy policy;

    public PriorityTask(int priority, StrictMode.ThreadPolicy policy) {
        this.priority = priority;
        this.policy = policy;
    }
}
