package collect;

import java.util.Collections;
import java.util.ListIterator;

/** Stand-in for Guava's ImmutableList statics (obfuscated name collect.ListSupport): EMPTY_ITERATOR over no items. */
public final class ListSupport {
    public static final IndexedIterator EMPTY_ITERATOR = new IndexedIterator() {
        private final ListIterator empty = Collections.emptyListIterator();

        public boolean hasNext() {
            return false;
        }

        public Object next() {
            return empty.next();
        }

        public boolean hasPrevious() {
            return false;
        }

        public Object previous() {
            return empty.previous();
        }

        public int nextIndex() {
            return 0;
        }

        public int previousIndex() {
            return -1;
        }

        public void remove() {
            throw new UnsupportedOperationException();
        }

        public void set(Object value) {
            throw new UnsupportedOperationException();
        }

        public void add(Object value) {
            throw new UnsupportedOperationException();
        }
    };

    private ListSupport() {
    }
}
