package rtsp;

import java.io.OutputStream;

/** Stand-in for ExoPlayer's RtspMessageChannel.Sender (obfuscated name rtsp.StreamSink): output stream and its channel (owner). */
public class StreamSink {
    public final OutputStream output;
    public final Channel owner;

    public StreamSink(OutputStream output, Channel owner) {
        this.output = output;
        this.owner = owner;
    }

    /** The message channel: closed flag and its listener. */
    public static class Channel {
        public boolean closed;
        public Object listener;
    }
}
