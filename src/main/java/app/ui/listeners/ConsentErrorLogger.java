package app.ui.listeners;

import android.util.Log;

import app.transport.listeners.ResultListener;
import com.google.android.ump.FormError;

import com.jalterio.ui.SettingsActivity;

/**
 * Logs consent errors under the "ERROR_CONSENT" tag; a null result logs nothing.
 */
public final class ConsentErrorLogger implements ResultListener {
    @Override
    public final void onResult(FormError error) {
        int i = SettingsActivity.DEFAULT_FLAG;
        if (error != null) {
            Log.d("ERROR_CONSENT", "3-" + error.getMessage());
        }

    }
}
