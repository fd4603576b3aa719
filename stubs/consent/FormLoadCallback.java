package consent;

import com.google.android.ump.FormError;

/** Stand-in for the consent SDK's form-load callback: onFailure(error). */
public interface FormLoadCallback {
    void onFailure(FormError error);
}
