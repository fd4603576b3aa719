package app.media;

import java.lang.ref.ReferenceQueue;

import references.TrackedReference;

/** Stand-in for a library cleaner that releases what its phantom references track (obfuscated name app.media.SampleAuxReader). */
public class SampleAuxReader {
    public final Object referenceQueue = new ReferenceQueue();

    public void release(TrackedReference reference) {
        reference.clear();
    }
}
