package E5;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.appupdate.AppUpdateInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Core's AppUpdateManager implementation (obfuscated name E5.e_2): a = update
 * service, c = context. No update is ever available; install-state listeners can be registered
 * and unregistered (none is ever told anything); completeUpdate() gives a completed task.
 */
public class e_2 {
    public final l_2 a;
    public final Context c;
    public final Registry listenerRegistry = new Registry();

    public e_2(Context context) {
        this.c = context;
        this.a = new l_2();
    }

    /** The update-info task: completes at once with "update not available". */
    public Task getAppUpdateInfo() {
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        source.setResult(new AppUpdateInfo(c.getPackageName()));
        return source.getTask();
    }

    /** completeUpdate: nothing was downloaded, so there is nothing to install; completes at once. */
    public Task completeUpdate() {
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        new h_2(a, source, source, c.getPackageName(), 1).run();
        return source.getTask();
    }

    /** Install-state listener registry. */
    public static final class Registry {
        private final List<Object> listeners = new ArrayList<>();

        public synchronized void registerListener(Object listener) {
            listeners.add(listener);
        }

        public synchronized void unregisterListener(Object listener) {
            listeners.remove(listener);
        }
    }
}
