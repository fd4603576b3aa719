package rtsp;

import android.net.Uri;

import collect.ArrayStringList;

/** Stand-in for ExoPlayer's RtspTrackTiming.parseTrackTiming (obfuscated name rtsp.RtpInfoParser): the RTP-Info entries, in order. */
public final class RtpInfoParser {
    private RtpInfoParser() {
    }

    public static ArrayStringList parse(Uri sessionUri, String rtpInfo) throws player.ParserException {
        return new ArrayStringList(rtpInfo.split(","));
    }
}
