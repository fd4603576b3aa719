package session;

/** Stand-in for ExoPlayer's RtspMessageUtil.RtspSessionHeader (obfuscated name session.SessionHeader): session id and timeout. */
public class SessionHeader {
    public final String sessionId;
    public final long timeoutMs;

    public SessionHeader(String sessionId, long timeoutMs) {
        this.sessionId = sessionId;
        this.timeoutMs = timeoutMs;
    }
}
