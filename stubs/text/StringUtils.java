package text;

/** Stand-in for a Kotlin/Java string helper (obfuscated name text.StringUtils): join(a, b) = a followed by b. */
public final class StringUtils {
    private StringUtils() {
    }

    public static String join(String first, String second) {
        return first.concat(second);
    }
}
