package i0;

/** Stand-in for AndroidX DataStore's State (obfuscated name i0.H_2): the store's current read state. */
public abstract class H_2 {
}
