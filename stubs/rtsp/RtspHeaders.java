package rtsp;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;

import common.HeaderLines;

/** Stand-in for ExoPlayer's RtspHeaders (obfuscated name rtsp.RtspHeaders): get = first value of a header, values = all of them. */
public class RtspHeaders {
    public final ImmutableListMultimap<String, String> multimap;

    public RtspHeaders(HeaderLines builder) {
        ImmutableListMultimap.Builder<String, String> headers = ImmutableListMultimap.builder();
        for (String[] entry : builder.entries) {
            headers.put(entry[0], entry[1]);
        }
        multimap = headers.build();
    }

    public String get(String name) {
        ImmutableList<String> values = values(name);
        return values.isEmpty() ? null : values.get(0);
    }

    /**
     * Lookup matches the exact name, case-sensitively, unlike ExoPlayer, which normalizes header
     * names first.
     */
    public ImmutableList<String> values(String name) {
        return multimap.get(name);
    }

    public ImmutableListMultimap<String, String> asMultimap() {
        return multimap;
    }
}
