package measurement;

/** Stand-in for Firebase measurement (Google Analytics for Firebase) internals: one long-valued preference (obfuscated name measurement.LongPreference), 0 until set. */
public class LongPreference {
    public long value;

    public long get() {
        return value;
    }

    public void set(long value) {
        this.value = value;
    }
}
