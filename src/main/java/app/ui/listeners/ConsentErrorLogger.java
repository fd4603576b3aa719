/*
 * Logs the message of a consent form error under the tag ERROR_CONSENT with the prefix "3-", and
 * ignores a null result.
 */
package app.ui.listeners;

import android.util.Log;

import app.transport.listeners.ResultListener;
import com.google.android.ump.FormError;

public final class ConsentErrorLogger implements ResultListener {
    @Override
    public final void onResult(FormError error) {
        if (error != null) {
            Log.d("ERROR_CONSENT", "3-" + error.getMessage());
        }

    }
}
