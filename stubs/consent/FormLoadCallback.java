package consent;

import app.dispatch.FormError;

/** Stand-in for the consent SDK's form-load callback: onFailure(error). */
public interface FormLoadCallback {
    void onFailure(FormError error);
}
