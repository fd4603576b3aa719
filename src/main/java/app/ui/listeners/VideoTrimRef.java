package app.ui.listeners;

import com.jalterio.ui.VideoTrimActivity;

/**
 * Holds a reference to the trim activity and has no behaviour.
 */
public final class VideoTrimRef {
    public final VideoTrimActivity activity;

    public VideoTrimRef(VideoTrimActivity activity) {
        this.activity = activity;
    }
}
