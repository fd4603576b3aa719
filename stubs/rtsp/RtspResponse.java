package rtsp;

/**
 * Stand-in for ExoPlayer's RtspResponse (obfuscated name rtsp.RtspResponse): status code, headers,
 * body. The client's message sender shares the name: there code = next CSeq, body = its client.
 */
public class RtspResponse {
    public int code;
    public final Object headers;
    public final Object body;

    public RtspResponse(int code, Object headers, Object body) {
        this.code = code;
        this.headers = headers;
        this.body = body;
    }
}
