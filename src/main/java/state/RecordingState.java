package state;

import android.graphics.Bitmap;
import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Process-wide recording and screen state that the screens, services and listeners share. */
public final class RecordingState {
    public static boolean isRecording;
    public static boolean isSaving;
    /** The save dialog after a recording is on screen. */
    public static boolean isSaveScreenShown;
    public static boolean screenshotStarted;
    /** A row's popup menu is open. */
    public static boolean popupShowing;
    /** The recordings lists must reload. */
    public static boolean videosChanged;
    /** The gallery must reload. */
    public static boolean pendingRefresh;
    /** Chronometer base minus elapsed time at pause, added back on resume. */
    public static long pausedElapsed;
    public static long recordStartTime;
    /** The last screenshot, shown by the thumbnail dialog. */
    public static Bitmap screenShot;

    private RecordingState() {
    }

    /** The view-binding lookup: the view with the given id below root's direct children. */
    public static View findChildViewById(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
