package app.media;

import java.io.IOException;

/** Stand-in for ExoPlayer's RtspMediaSource.RtspPlaybackException (obfuscated name app.media.RtspSessionException). */
public class RtspSessionException extends IOException {
    public RtspSessionException(String message) {
        super(message);
    }

    public RtspSessionException(Throwable cause) {
        super(cause);
    }
}
