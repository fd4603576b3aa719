package androidx.datastore.core;

/** Stand-in for AndroidX DataStore's UnInitialized state (internal there). */
public class UnInitialized extends State {
}
