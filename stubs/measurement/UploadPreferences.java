package measurement;

import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for Firebase measurement (Google Analytics for Firebase) internals: its preferences (obfuscated name measurement.UploadPreferences): first-run time and the background flag. */
public class UploadPreferences {
    public final LongPreference firstRunTime = new LongPreference();
    public final AtomicBoolean backgroundFlag = new AtomicBoolean();

    public UploadPreferences(Object owner) {
    }

    public void initialize() {
    }
}
