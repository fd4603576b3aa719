package collect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

/** Stand-in for Guava's ImmutableListMultimap of header names to values (obfuscated name collect.HeaderMultimap). */
public class HeaderMultimap {
    public final LinkedHashMap<String, ArrayList> map = new LinkedHashMap<>();

    public KeySet keys() {
        return new KeySet();
    }

    public StringList get(String name) {
        ArrayList values = map.get(name);
        return new StringList(values == null ? new Object[0] : values.toArray());
    }

    /** The names, in insertion order. */
    public final class KeySet {
        public Iterator iterate() {
            return map.keySet().iterator();
        }
    }
}
