package androidx.work;

import androidx.concurrent.futures.ResolvableFuture;

import work.WorkResult;

/**
 * Stand-in for AndroidX WorkManager's Worker (work-runtime is not in this build): doWork() on a
 * background thread, its result into f (the future the work manager waits on).
 */
public abstract class Worker {
    public final ResolvableFuture f = ResolvableFuture.create();

    public abstract WorkResult doWork();
}
