package collect;

/** Stand-in for Guava's RegularImmutableList (obfuscated name collect.ArrayFixedList); EMPTY = ImmutableList.of(). */
public class ArrayFixedList extends FixedList {
    public static final ArrayFixedList EMPTY = new ArrayFixedList(new Object[0]);

    public ArrayFixedList(Object[] items) {
        super(items);
    }
}
