package text;

import java.util.List;

/** Stand-in for Guava's Joiner (obfuscated name text.LineJoiner): join puts the separator between the items. */
public class LineJoiner {
    public final String separator;

    public LineJoiner(String separator) {
        this.separator = separator;
    }

    public String join(List parts) {
        StringBuilder joined = new StringBuilder();
        for (int index = 0; index < parts.size(); index++) {
            if (index > 0) {
                joined.append(separator);
            }
            joined.append(parts.get(index));
        }
        return joined.toString();
    }
}
