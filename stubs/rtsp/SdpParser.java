package rtsp;

/** Stand-in for ExoPlayer's SessionDescriptionParser (obfuscated name rtsp.SdpParser): parse keeps the description text. */
public final class SdpParser {
    private SdpParser() {
    }

    public static Object parse(String sdp) throws com.google.android.exoplayer2.ParserException {
        return sdp;
    }
}
