package consent;

import com.google.android.ump.FormError;

/** Stand-in for the consent SDK's internal error: code and message; toFormError() gives the public FormError. */
public class ConsentError extends Exception {
    public final int code;

    public ConsentError(int code, String message) {
        super(message);
        this.code = code;
    }

    public FormError toFormError() {
        return new FormError(code, getMessage());
    }
}
