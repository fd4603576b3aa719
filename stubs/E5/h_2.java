package E5;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for Play Core's update-service call (obfuscated name E5.h_2). Kind 1 = completeUpdate:
 * completes the task (nothing to install). Kind 2 = run the call given as payload on the
 * connection.
 */
public class h_2 implements Runnable {
    public final Object target;
    public final TaskCompletionSource<Object> source;
    public final TaskCompletionSource<Object> failureSource;
    public final Object payload;
    public final int kind;

    public h_2(Object target, TaskCompletionSource<Object> source, TaskCompletionSource<Object> failureSource, Object payload, int kind) {
        this.target = target;
        this.source = source;
        this.failureSource = failureSource;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((Runnable) payload).run();
        } else {
            l_2.e.f("completeUpdate(%s) done", new Object[]{payload});
            source.setResult(null);
        }
    }
}
