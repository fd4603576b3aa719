package rtsp;

import android.net.Uri;

import session.SessionHeader;

import java.util.Arrays;
import java.util.regex.Pattern;

/** Stand-in for ExoPlayer's RtspMessageUtil (obfuscated name rtsp.RtspMessageUtil): RTSP line patterns and header parsing. */
public final class RtspMessageUtil {
    public static final Pattern REQUEST_LINE_PATTERN = Pattern.compile("([A-Z_]+) (.*) RTSP/1\\.0");
    public static final Pattern STATUS_LINE_PATTERN = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)");
    public static final String LINE_SEPARATOR = "\r\n";
    private static final String[] METHODS = {"", "ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS", "PAUSE", "PLAY",
            "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN"};

    private RtspMessageUtil() {
    }

    public static String methodName(int method) {
        return METHODS[method];
    }

    public static int parseMethod(String name) {
        int method = Arrays.asList(METHODS).indexOf(name);
        if (method <= 0) {
            throw new IllegalArgumentException(name);
        }
        return method;
    }

    /**
     * Returns the URI unchanged, unlike ExoPlayer, which strips its user info.
     */
    public static Uri removeUserInfo(Uri uri) {
        return uri;
    }

    public static Object parseUserInfo(Uri uri) {
        return uri.getUserInfo();
    }

    public static Object parsePublicHeader(String publicHeader) {
        return publicHeader;
    }

    public static AuthInfo parseAuthChallenge(String challenge) {
        return new AuthInfo(challenge.startsWith("Digest") ? 2 : 1, challenge);
    }

    /**
     * Any timeout parameter is ignored and 60000 ms is always used, unlike ExoPlayer, which reads
     * it.
     */
    public static SessionHeader parseSessionHeader(String value) throws com.google.android.exoplayer2.ParserException {
        String[] parts = value.split(";");
        return new SessionHeader(parts[0].trim(), 60000L);
    }

    /** A parsed WWW-Authenticate challenge: scheme 1 = basic, 2 = digest. */
    public static class AuthInfo {
        public final int scheme;
        public final String challenge;

        public AuthInfo(int scheme, String challenge) {
            this.scheme = scheme;
            this.challenge = challenge;
        }
    }
}
