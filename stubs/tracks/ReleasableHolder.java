package tracks;

/** Stand-in for a holder of a releasable resource (obfuscated name tracks.ReleasableHolder): resource.release(). */
public class ReleasableHolder {
    public final Resource resource;

    public ReleasableHolder(Resource resource) {
        this.resource = resource;
    }

    /** The held resource. */
    public interface Resource {
        void release();
    }
}
