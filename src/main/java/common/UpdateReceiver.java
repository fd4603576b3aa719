package common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.tabs.RecordingFragment;
import app.tabs.SavedVideosFragment;

/**
 * The "updateUi" broadcast receiver of the video lists: kind 12 reloads the Trimmed tab (SavedVideosFragment),
 * kind 13 the Recordings tab (RecordingFragment).
 */
public final class UpdateReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object owner;

    public UpdateReceiver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 12:
                ((SavedVideosFragment) owner).reloadVideos();
                return;
            case 13:
                ((RecordingFragment) owner).loadVideos();
                return;
            default:
        }
    }
}
