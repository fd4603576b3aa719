package rtsp;

import collect.HeaderMultimap;
import collect.StringList;

import common.HeaderLines;

import java.util.ArrayList;

/** Stand-in for ExoPlayer's RtspHeaders (obfuscated name rtsp.RtspHeaders): get = first value of a header, values = all of them. */
public class RtspHeaders {
    public final HeaderMultimap multimap = new HeaderMultimap();

    public RtspHeaders(HeaderLines builder) {
        for (String[] entry : builder.entries) {
            ArrayList values = multimap.map.get(entry[0]);
            if (values == null) {
                values = new ArrayList();
                multimap.map.put(entry[0], values);
            }
            values.add(entry[1]);
        }
    }

    public String get(String name) {
        StringList values = values(name);
        return values.isEmpty() ? null : (String) values.get(0);
    }

    public StringList values(String name) {
        return multimap.get(name);
    }

    public HeaderMultimap asMultimap() {
        return multimap;
    }
}
