package rtsp;

/** Stand-in for ExoPlayer's RtspRequest (obfuscated name rtsp.PendingRequest): method code and headers. */
public class PendingRequest {
    public final int method;
    public final RtspHeaders headers;

    public PendingRequest(int method, RtspHeaders headers) {
        this.method = method;
        this.headers = headers;
    }
}
