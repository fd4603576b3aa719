package app.capture;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/** Media-scanner callback for a saved screenshot (kind 0): logs the scanned path and its content uri. */
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final int kind;

    public MediaScanListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("ExternalStorage", "Scanned " + path + ": -> uri=" + uri);
    }
}
