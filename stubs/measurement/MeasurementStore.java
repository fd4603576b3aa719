package measurement;

/** Stand-in for Firebase measurement (Google Analytics for Firebase) internals: one upload component (obfuscated name measurement.MeasurementStore); initialize() readies it. */
public class MeasurementStore {
    public final UploadService service;
    public boolean initialized;

    public MeasurementStore(UploadService service) {
        this.service = service;
    }

    public void initialize() {
        initialized = true;
    }

    public void prepare() {
    }
}
