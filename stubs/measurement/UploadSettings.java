package measurement;

/** Stand-in for Firebase measurement (Google Analytics for Firebase) internals: the upload settings (obfuscated name measurement.UploadSettings). */
public class UploadSettings {
}
