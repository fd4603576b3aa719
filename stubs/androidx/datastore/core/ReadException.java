package androidx.datastore.core;

/** Stand-in for AndroidX DataStore's ReadException state (internal there): readException = the read failure. */
public class ReadException extends State {
    public final Throwable readException;

    public ReadException(Throwable readException) {
        this.readException = readException;
    }
}
