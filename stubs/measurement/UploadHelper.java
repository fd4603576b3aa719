package measurement;

/** Stand-in for Firebase measurement (Google Analytics for Firebase) internals: one upload component (obfuscated name measurement.UploadHelper); initialize() readies it. */
public class UploadHelper {
    public final UploadService service;
    public final int kind;
    public boolean initialized;

    public UploadHelper(UploadService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    public void initialize() {
        initialized = true;
    }
}
