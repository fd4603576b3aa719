package measurement;

/** Stand-in for Firebase measurement (Google Analytics for Firebase) internals: the trigger registrar (obfuscated name measurement.TriggerRegistrar). */
public class TriggerRegistrar {
}
