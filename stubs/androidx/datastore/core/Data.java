package androidx.datastore.core;

/** Stand-in for AndroidX DataStore's Data state (internal there): value = the stored value. */
public class Data extends State {
    public final Object value;

    public Data(Object value) {
        this.value = value;
    }
}
