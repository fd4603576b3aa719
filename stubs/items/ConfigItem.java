package items;

/** Stand-in for a library config item (obfuscated name items.ConfigItem). */
public class ConfigItem {
}
