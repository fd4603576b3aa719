package util;

import java.util.Locale;

/** Stand-in for ExoPlayer's Util (obfuscated name util.Util): format = String.format in the US locale. */
public final class Util {
    private Util() {
    }

    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
