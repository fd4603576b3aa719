package consent;

/** Stand-in for the consent SDK's configuration object (no settings are read). */
public class ConsentConfig {
}
