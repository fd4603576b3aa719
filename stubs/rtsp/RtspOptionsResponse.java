package rtsp;

/** Stand-in for the RTSP client's OPTIONS answer: supportedMethods = the methods its Public header names. */
public final class RtspOptionsResponse {
    public final Object supportedMethods;

    public RtspOptionsResponse(Object supportedMethods) {
        this.supportedMethods = supportedMethods;
    }
}
