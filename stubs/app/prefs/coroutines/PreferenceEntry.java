package app.prefs.coroutines;

/** Stand-in for one AndroidX DataStore preference (obfuscated name app.prefs.coroutines.PreferenceEntry): its value. */
public class PreferenceEntry<T> {
    public final T value;

    public PreferenceEntry(T value) {
        this.value = value;
    }
}
