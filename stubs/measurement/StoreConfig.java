package measurement;

/** Stand-in for Firebase measurement (Google Analytics for Firebase) internals: the store's config (obfuscated name measurement.StoreConfig): its upload settings. */
public class StoreConfig {
    public UploadSettings settings;
}
