package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Stand-in for the Play services TaskExecutors: MAIN_THREAD runs on the main looper. */
public final class TaskExecutors {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static final Executor MAIN_THREAD = command -> {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            command.run();
        } else {
            MAIN_HANDLER.post(command);
        }
    };

    private TaskExecutors() {
    }
}
