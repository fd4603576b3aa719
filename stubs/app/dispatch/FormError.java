package app.dispatch;

/** Stand-in for the consent SDK's FormError: errorCode, errorMessage. */
public class FormError {
    public final int errorCode;
    public final String errorMessage;

    public FormError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
