package androidx.datastore.core;

/** Stand-in for AndroidX DataStore's State (internal there): the store's current read state. */
public abstract class State {
}
