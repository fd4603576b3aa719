package B0;

/** Stand-in for the build's outlined string helpers (obfuscated name B0.a_2). */
public final class a_2 {
    private a_2() {
    }

    /** (value + text.hashCode()) * factor */
    public static int b(int value, int factor, String text) {
        return (value + text.hashCode()) * factor;
    }

    /** first + second + third */
    public static String e(String first, String second, String third) {
        return first + second + third;
    }

    /** builder + text + suffix, as a string */
    public static String h(StringBuilder builder, String text, String suffix) {
        builder.append(text);
        builder.append(suffix);
        return builder.toString();
    }

    /** prefix + text + suffix */
    public static String s(String prefix, String text, String suffix) {
        return prefix + text + suffix;
    }
}
