package collect;

import java.util.ListIterator;

/** Stand-in for Guava's UnmodifiableListIterator (obfuscated name collect.IndexedIterator). */
public interface IndexedIterator extends ListIterator {
}
