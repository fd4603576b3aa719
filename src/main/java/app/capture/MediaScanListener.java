package app.capture;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/** Media-scanner callback for a saved screenshot: logs the scanned path and its content uri. */
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("ExternalStorage", "Scanned " + path + ": -> uri=" + uri);
    }
}
