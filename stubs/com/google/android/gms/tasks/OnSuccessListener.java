package com.google.android.gms.tasks;

/** Stand-in for the Play services OnSuccessListener: told the result of a successful task. */
public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
