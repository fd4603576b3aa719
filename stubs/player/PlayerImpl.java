package player;

import analytics.AnalyticsCollector;

import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

import tracks.TrackSelection;

/**
 * Stand-in for ExoPlayer's ExoPlayerImpl (obfuscated name player.PlayerImpl): the pending-update
 * state the playback-info handler reads and writes; no media is played through it.
 */
public class PlayerImpl {
    public int pendingOperationAcks;
    public int pendingDiscontinuityReason;
    public boolean pendingDiscontinuity;
    public int pendingChangeReason;
    public MediaPeriodInfo playbackInfo = new MediaPeriodInfo();
    public int maskingWindowIndex;
    public long maskingPositionMs;
    public final List playlist = new ArrayList();
    public final PeriodInfo period = new PeriodInfo();
    public TrackSelection trackSelection;
    public final Listeners listeners = new Listeners();
    public final AnalyticsCollector analyticsCollector = new AnalyticsCollector();
    public Surface outputSurface;

    public void updatePlaybackInfo(MediaPeriodInfo info, int timelineChangeReason, int playWhenReadyChangeReason, boolean positionDiscontinuity,
            int discontinuityReason, long discontinuityWindowStartPositionUs, int oldMaskingMediaItemIndex, boolean repeatCurrentMediaItem) {
        playbackInfo = info;
    }

    public void setOutputSurface(Surface surface) {
        outputSurface = surface;
    }

    /** ExoPlayer's ListenerSet: send(event, callback) = sendEvent; there are no listeners here. */
    public static class Listeners {
        public void send(int eventFlag, Object event) {
        }
    }
}
