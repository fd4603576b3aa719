package com.google.android.datatransport.runtime;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;

/** Stand-in for Firebase datatransport's TransportRuntime: its uploader sends nothing. */
public class TransportRuntime {
    private static final TransportRuntime INSTANCE = new TransportRuntime();
    private final Uploader uploader = new Uploader();

    /**
     * The library's getInstance throws if the runtime is uninitialised; this stub never does.
     */
    public static TransportRuntime getInstance() {
        return INSTANCE;
    }

    public Uploader getUploader() {
        return uploader;
    }
}
