package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Stand-in for the billing library's immutable list (obfuscated name M0_2): w(collection) copies. */
public final class M0_2 extends AbstractList<Object> {
    private final List<Object> items;

    private M0_2(List<Object> items) {
        this.items = items;
    }

    /** copyOf */
    public static M0_2 w(Collection<?> source) {
        return new M0_2(new ArrayList<>(source));
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public K0_2 iterator() {
        return new K0_2(items.iterator());
    }
}
