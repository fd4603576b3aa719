package tasks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** The shared background executor (instance) that trims and thumbnail strips run on. */
public final class TaskExecutor {
    public static final TaskExecutor instance = new TaskExecutor();
    public final ExecutorService executor = Executors.newCachedThreadPool();

    private TaskExecutor() {
    }

    public Future<?> submit(Runnable task) {
        return executor.submit(task);
    }
}
