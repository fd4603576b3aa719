package rtsp;

import android.net.Uri;
import android.util.SparseArray;

import java.util.List;

/**
 * Stand-in for ExoPlayer's RtspClient (obfuscated name rtsp.RtspClient). The app opens no RTSP
 * stream: it has the fields and statics the message handling reads, and sends nothing.
 */
public class RtspClient {
    public Object userInfo;
    public boolean authRetried;
    public RtspMessageUtil.AuthInfo authInfo;
    public int playbackState = -1;
    public SessionListener listener;
    public Uri uri;
    public String sessionId;
    public RtspResponse messageSender;
    public String userAgent;
    public Transport transport;
    public final SparseArray pendingRequests = new SparseArray();
    public final RequestSender requestSender = new RequestSender();

    public static void logMessage(RtspClient client, List message) {
    }

    public static SparseArray pendingRequests(RtspClient client) {
        return client.pendingRequests;
    }

    public static RequestSender requestSender(RtspClient client) {
        return client.requestSender;
    }

    public static Uri sessionUri(RtspClient client) {
        return client.uri;
    }

    public static void dispatchError(RtspClient client, Exception error) {
        client.listener.onSessionError(error.getMessage(), error);
    }

    /** Session listener: onSessionError(message, cause). */
    public interface SessionListener {
        void onSessionError(String message, Throwable cause);
    }

    /** The message channel: send(lines). */
    public interface Transport {
        void send(List lines);
    }

    /** Sends requests; with no stream open, nothing goes out. */
    public static class RequestSender {
        public void retry() {
        }

        public void sendOptions(Uri uri, String sessionId) {
        }
    }
}
