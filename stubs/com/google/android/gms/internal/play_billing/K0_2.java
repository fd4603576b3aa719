package com.google.android.gms.internal.play_billing;

import java.util.Iterator;

/** Stand-in for the billing library's unmodifiable iterator (obfuscated name K0_2) over an M0_2. */
public final class K0_2 implements Iterator<Object> {
    private final Iterator<Object> delegate;

    K0_2(Iterator<Object> delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public Object next() {
        return delegate.next();
    }
}
