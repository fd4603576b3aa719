package callbacks;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import app.transport.listeners.UpdateListener;

/**
 * Failure side of the privacy-options consent refresh in Settings: the update failed, so the retry
 * flag it was started under is cleared and a later tap can try again.
 */
public final class ConsentUpdateFailureListener implements UpdateListener {
    public final int kind;
    public final ConsentInformation information;

    public ConsentUpdateFailureListener(int kind, ConsentInformation information) {
        this.kind = kind;
        this.information = information;
    }

    @Override
    public void onUpdate(FormError error) {
        synchronized (information.lock) {
            information.retryInProgress = false;
        }
    }
}
