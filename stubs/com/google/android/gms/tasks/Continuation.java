package com.google.android.gms.tasks;

/** Stand-in for the Play services Continuation: then(task) gives the next result. */
public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
