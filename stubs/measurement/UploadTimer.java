package measurement;

/** Stand-in for Firebase measurement (Google Analytics for Firebase) internals: the upload timer (obfuscated name measurement.UploadTimer): its time source. */
public class UploadTimer {
    public Object timeSource;
}
