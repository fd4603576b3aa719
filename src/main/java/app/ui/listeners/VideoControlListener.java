/*
 * Play and pause control for the video on the share screen. Kind 0 starts the VideoView and swaps
 * the play button for the pause button; any other kind pauses it and swaps them back.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.jalterio.ui.ShareActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VideoControlListener implements View.OnClickListener {

    public final int kind;
    /**
     * The view being controlled. Unlike activity, it is not null-checked before use.
     */
    public final VideoView videoView;
    public final ShareActivity activity;

    public VideoControlListener(VideoView videoView, ShareActivity activity, int kind) {
        this.kind = kind;
        this.videoView = videoView;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        VideoView videoView = this.videoView;
        ShareActivity activity = this.activity;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Playback starts before the buttons are checked, so an unset button throws after
                // the video is already running. If only pauseButton is unset, the play button has
                // also already been hidden.
                videoView.start();
                ImageView playButton = activity.playButton;
                if (playButton != null) {
                    // Only one of the two buttons is shown at a time.
                    playButton.setVisibility(View.GONE);
                    ImageView pauseButton = activity.pauseButton;
                    if (pauseButton != null) {
                        pauseButton.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("pauseButton");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("playButton");
                throw null;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Same order as kind 0: pause first, then update the buttons, so an unset button
                // still leaves the video paused.
                videoView.pause();
                ImageView playIcon = activity.playButton;
                if (playIcon != null) {
                    playIcon.setVisibility(View.VISIBLE);
                    ImageView pauseIcon = activity.pauseButton;
                    if (pauseIcon != null) {
                        pauseIcon.setVisibility(View.GONE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("pauseButton");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("playButton");
                throw null;
        }
    }
}
