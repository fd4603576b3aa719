package collect;

/** Stand-in for Guava's RegularImmutableList as the RTSP code uses it (obfuscated name collect.ArrayStringList). */
public class ArrayStringList extends StringList {
    public ArrayStringList(Object[] items) {
        super(items);
    }
}
