package common;

import java.util.ArrayList;
import java.util.List;

import rtsp.RtspHeaders;

/**
 * Stand-in for ExoPlayer's RtspHeaders.Builder and the setup answer that shares its obfuscated name
 * (common.HeaderLines): addAll takes "Name: value" lines, the three-value form starts a reply's
 * CSeq, User-Agent and Session headers; build() gives the headers. value = what the answer carries.
 */
public class HeaderLines {
    public final int kind;
    public final Object value;
    public final List<String[]> entries = new ArrayList<>();

    public HeaderLines(int kind) {
        this(kind, null);
    }

    public HeaderLines(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    public HeaderLines(int cSeq, String userAgent, String sessionId) {
        this(cSeq, null);
        add("CSeq", String.valueOf(cSeq));
        add("User-Agent", userAgent);
        if (sessionId != null) {
            add("Session", sessionId);
        }
    }

    public void add(String name, String headerValue) {
        entries.add(new String[]{name.trim(), headerValue.trim()});
    }

    public void addAll(List lines) {
        for (Object line : lines) {
            String text = (String) line;
            int colon = text.indexOf(':');
            if (colon > 0) {
                add(text.substring(0, colon), text.substring(colon + 1));
            }
        }
    }

    public RtspHeaders build() {
        return new RtspHeaders(this);
    }
}
