package http;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import app.ui.listeners.ConsentFormListener;

/**
 * Consent listener with two uses: kind 15 hands a consent-form error on to the splash's
 * ConsentFormListener; kind 16 is told that the privacy-options update finished and clears the
 * retry flag it was started under.
 */
public final class ConsentErrorListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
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
            onConsentInfoUpdateSuccess();
        }
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        if (kind == 16) {
            ConsentInformation information = (ConsentInformation) target;
            synchronized (information.lock) {
                information.retryInProgress = false;
            }
        }
    }
}
