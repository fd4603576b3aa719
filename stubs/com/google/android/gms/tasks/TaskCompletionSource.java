package com.google.android.gms.tasks;

/** Stand-in for the Play services TaskCompletionSource: the producer side of a Task. */
public class TaskCompletionSource<T> {
    private final Task<T> task = new Task<>();

    public Task<T> getTask() {
        return task;
    }

    public void setResult(T result) {
        task.trySetResult(result);
    }

    public void setException(Exception e) {
        task.trySetException(e);
    }
}
