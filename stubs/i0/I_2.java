package i0;

/** Stand-in for AndroidX DataStore's UnInitialized state (obfuscated name i0.I_2). */
public class I_2 extends H_2 {
}
