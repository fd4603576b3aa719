package rtsp;

import android.net.Uri;

import com.google.common.collect.ImmutableList;

/** Stand-in for ExoPlayer's RtspTrackTiming.parseTrackTiming (obfuscated name rtsp.RtpInfoParser): the RTP-Info entries, in order. */
public final class RtpInfoParser {
    private RtpInfoParser() {
    }

    public static ImmutableList<String> parse(Uri sessionUri, String rtpInfo) throws com.google.android.exoplayer2.ParserException {
        return ImmutableList.copyOf(rtpInfo.split(","));
    }
}
