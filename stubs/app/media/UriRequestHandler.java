package app.media;

import android.net.Uri;

/** Stand-in for a library handler that opens one Uri when its posted task runs (obfuscated name app.media.UriRequestHandler); pending = a request is queued. */
public class UriRequestHandler {
    public boolean pending;

    public void request(Uri uri) {
    }
}
