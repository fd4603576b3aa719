package collect;

/** Stand-in for Guava's ImmutableList as the RTSP code uses it (obfuscated name collect.StringList); empty() = ImmutableList.of(). */
public class StringList extends FixedList {
    public StringList(Object[] items) {
        super(items);
    }

    public static ArrayStringList empty() {
        return new ArrayStringList(new Object[0]);
    }
}
