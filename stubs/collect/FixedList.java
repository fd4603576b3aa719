package collect;

import java.util.AbstractList;

/** Stand-in for Guava's ImmutableList (obfuscated name collect.FixedList): a list that cannot change. */
public class FixedList extends AbstractList {
    public final Object[] items;

    public FixedList(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
