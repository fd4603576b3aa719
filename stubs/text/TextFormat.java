package text;

/** Stand-in for the build's outlined string helper (obfuscated name text.TextFormat): appendAndFinish(builder, value, suffix). */
public final class TextFormat {
    private TextFormat() {
    }

    public static String appendAndFinish(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
