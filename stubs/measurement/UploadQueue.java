package measurement;

/** Stand-in for Firebase measurement (Google Analytics for Firebase) internals: one upload component (obfuscated name measurement.UploadQueue); initialize() readies it. */
public class UploadQueue {
    public final UploadService service;
    public boolean initialized;

    public UploadQueue(UploadService service) {
        this.service = service;
    }

    public void initialize() {
        initialized = true;
    }
}
