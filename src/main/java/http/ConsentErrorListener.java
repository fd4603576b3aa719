package http;

import com.google.android.ump.FormError;
import app.transport.listeners.ConsentInfoCallback;
import app.ui.listeners.ConsentFormListener;
import M4.V_2;

/**
 * Consent listener with two uses: kind 15 hands a consent-form error on to the splash's
 * ConsentFormListener; kind 16 is told that the privacy-options update finished and clears the
 * retry flag it was started under.
 */
public final class ConsentErrorListener implements ConsentInfoCallback {
    public final int kind;
    public final Object target;

    public ConsentErrorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onConsentError(FormError error) {
        if (kind == 15) {
            ((ConsentFormListener) target).onResult(error);
        } else {
            onConsentInfoUpdated();
        }
    }

    @Override
    public void onConsentInfoUpdated() {
        if (kind == 16) {
            V_2 information = (V_2) target;
            synchronized (information.e) {
                information.g = false;
            }
        }
    }
}
