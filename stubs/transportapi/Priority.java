package transportapi;

/** Stand-in for Firebase datatransport's Priority (obfuscated name transportapi.Priority). */
public enum Priority {
    DEFAULT, VERY_LOW, HIGHEST
}
