package tasks;

/** A unit of work for TaskExecutor: run() does execute() on the executor's thread. */
public abstract class BackgroundTask implements Runnable {
    public abstract void execute();

    @Override
    public final void run() {
        execute();
    }
}
