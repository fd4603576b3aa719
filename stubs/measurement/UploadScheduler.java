package measurement;

/** Stand-in for Firebase measurement (Google Analytics for Firebase) internals: one upload component (obfuscated name measurement.UploadScheduler); initialize() readies it. */
public class UploadScheduler {
    public final UploadService service;
    public boolean initialized;

    public UploadScheduler(UploadService service) {
        this.service = service;
    }

    public void initialize() {
        initialized = true;
    }
}
