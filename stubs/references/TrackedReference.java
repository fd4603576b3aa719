package references;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;

/** Stand-in for a library phantom reference queued when its referent is collected (obfuscated name references.TrackedReference). */
public class TrackedReference extends PhantomReference {
    public TrackedReference(Object referent, ReferenceQueue queue) {
        super(referent, queue);
    }
}
