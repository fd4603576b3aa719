package androidx.datastore.core;

/** Stand-in for AndroidX DataStore's Final state (internal there): finalException = the failure that closed the store. */
public class Final extends State {
    public final Throwable finalException;

    public Final(Throwable finalException) {
        this.finalException = finalException;
    }
}
