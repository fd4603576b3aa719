package errors;

/** Stand-in for the consent SDK's FormError as the settings screen reads it (message); the same as app.dispatch.FormError. */
public class ConsentError extends app.dispatch.FormError {
    public final String message;

    public ConsentError(int errorCode, String message) {
        super(errorCode, message);
        this.message = message;
    }
}
