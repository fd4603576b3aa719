package measurement;

/**
 * Stand-in for Firebase measurement (Google Analytics for Firebase) internals: the upload service (obfuscated name measurement.UploadService): its components, set up by
 * the start-up task; processUploads() sends nothing (no network).
 */
public class UploadService {
    public Object timeSource;
    public UploadTimer uploadTimer;
    public MeasurementStore store;
    public UploadSettings settings = new UploadSettings();
    public UploadPreferences preferences;
    public UploadQueue uploadQueue;
    public UploadHelper uploadHelper;
    public UploadScheduler uploadScheduler;
    public UploadTrigger uploadTrigger;
    public int registeredComponents;
    public int initializedComponents;
    public boolean initialized;
    private final WorkerComponent worker = new WorkerComponent();
    private final StoreConfig storeConfig = new StoreConfig();
    private final MeasurementLogger logger = new MeasurementLogger();
    private final Object clock = new Object();

    public static void ensureInitialized(MeasurementStore store) {
        if (store == null || !store.initialized) {
            throw new IllegalStateException("Upload component not initialized");
        }
    }

    public WorkerComponent getWorker() {
        return worker;
    }

    public StoreConfig getStoreConfig() {
        return storeConfig;
    }

    public MeasurementLogger getLogger() {
        return logger;
    }

    public Object getClock() {
        return clock;
    }

    public void processUploads() {
    }
}
