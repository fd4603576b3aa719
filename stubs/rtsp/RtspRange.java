package rtsp;

/** Stand-in for ExoPlayer's RtspSessionTiming (obfuscated name rtsp.RtspRange): DEFAULT = live timing; parse keeps the Range header text. */
public class RtspRange {
    public static final RtspRange DEFAULT = new RtspRange(null);
    public final String value;

    public RtspRange(String value) {
        this.value = value;
    }

    public static RtspRange parse(String value) throws com.google.android.exoplayer2.ParserException {
        return new RtspRange(value);
    }
}
