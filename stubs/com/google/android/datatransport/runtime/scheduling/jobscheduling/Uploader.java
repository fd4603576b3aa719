package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

/** Stand-in for Firebase datatransport's Uploader: logAndUpdateState(context, attempt) does nothing here (no network). */
public class Uploader {
    public void logAndUpdateState(TransportContext transportContext, int attemptNumber) {
    }
}
