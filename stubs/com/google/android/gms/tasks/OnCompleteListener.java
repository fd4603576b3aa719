package com.google.android.gms.tasks;

/** Stand-in for the Play services OnCompleteListener: told once a task completes. */
public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
