package app.datastore;

/** Stand-in for AndroidX DataStore's read snapshot (obfuscated name app.datastore.Snapshot): the data read. */
public class Snapshot {
    public final Object data;

    public Snapshot(Object data) {
        this.data = data;
    }
}
