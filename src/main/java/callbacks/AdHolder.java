package callbacks;

import com.google.android.ump.FormError;
import app.transport.listeners.UpdateListener;
import M4.V_2;

/**
 * Failure side of the privacy-options consent refresh in Settings: the update failed, so the retry
 * flag it was started under is cleared and a later tap can try again.
 */
public final class AdHolder implements UpdateListener {
    public final int kind;
    public final V_2 information;

    public AdHolder(int kind, V_2 information) {
        this.kind = kind;
        this.information = information;
    }

    @Override
    public void onUpdate(FormError error) {
        synchronized (information.e) {
            information.g = false;
        }
    }
}
