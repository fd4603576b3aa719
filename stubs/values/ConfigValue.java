package values;

/** Stand-in for a library config value (obfuscated name values.ConfigValue). */
public class ConfigValue {
}
