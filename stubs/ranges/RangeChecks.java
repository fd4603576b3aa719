package ranges;

/** Stand-in for the Kotlin range test `value in min..max` (obfuscated also as com.bumptech.glide.d.a): both ends included. */
public final class RangeChecks {
    private RangeChecks() {
    }

    public static boolean isInRange(int value, int min, int max) {
        return min <= value && value <= max;
    }
}
