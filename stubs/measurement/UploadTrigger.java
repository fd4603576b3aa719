package measurement;

/** Stand-in for Firebase measurement (Google Analytics for Firebase) internals: the upload trigger (obfuscated name measurement.UploadTrigger): the service it runs. */
public class UploadTrigger {
    public final UploadService service;

    public UploadTrigger(UploadService service) {
        this.service = service;
    }
}
