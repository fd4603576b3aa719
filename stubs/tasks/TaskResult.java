package tasks;

import java.util.concurrent.Executor;

/**
 * Stand-in for Play services' Task as Firebase's realtime config uses it (obfuscated name
 * tasks.TaskResult): continueWithTask and addOnCompleteListener run their callback on the executor.
 */
public class TaskResult {
    public Object result;
    public Exception exception;

    public TaskResult continueWithTask(Executor executor, Continuation continuation) {
        TaskResult next = new TaskResult();
        executor.execute(() -> {
            try {
                TaskResult produced = continuation.then(this);
                next.result = produced == null ? null : produced.result;
                next.exception = produced == null ? null : produced.exception;
            } catch (Exception failure) {
                next.exception = failure;
            }
        });
        return next;
    }

    public TaskResult addOnCompleteListener(Executor executor, CompleteListener listener) {
        executor.execute(() -> listener.onComplete(this));
        return this;
    }

    /** Continuation: then(task) gives the next task. */
    public interface Continuation {
        TaskResult then(TaskResult task) throws Exception;
    }

    /** OnCompleteListener: onComplete(task). */
    public interface CompleteListener {
        void onComplete(TaskResult task);
    }
}
