package rtsp;

import app.media.RtspSessionException;

/** Stand-in for ExoPlayer's RtspMediaSource.RtspUdpUnsupportedTransportException (obfuscated name rtsp.UnsupportedTransportException). */
public class UnsupportedTransportException extends RtspSessionException {
    public UnsupportedTransportException(String message) {
        super(message);
    }
}
