package androidx.work;

import concurrent.ResultFuture;

import work.WorkResult;

/**
 * Stand-in for AndroidX WorkManager's Worker (work-runtime is not in this build): doWork() on a
 * background thread, its result into f (the future the work manager waits on).
 */
public abstract class Worker {
    public final ResultFuture f = new ResultFuture();

    public abstract WorkResult doWork();
}
