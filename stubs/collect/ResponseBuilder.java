package collect;

import java.util.ArrayList;

/** Stand-in for Guava's ImmutableList.Builder (obfuscated name collect.ResponseBuilder): add lines, build() the list. */
public class ResponseBuilder {
    private final ArrayList lines = new ArrayList();

    public void add(String line) {
        lines.add(line);
    }

    public ArrayStringList build() {
        return new ArrayStringList(lines.toArray());
    }
}
