package com.google.android.gms.tasks;

/** Stand-in for the Play services OnCanceledListener: told when a task is cancelled. */
public interface OnCanceledListener {
    void onCanceled();
}
