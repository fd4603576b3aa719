package app.dispatch;

/**
 * Stand-in for the consent SDK's FormError: errorCode, errorMessage. The billing library's
 * BillingResult shares the name: serviceDisconnected = its SERVICE_DISCONNECTED result (-1).
 */
public class FormError {
    public static final FormError serviceDisconnected = new FormError(-1, "Service connection is disconnected.");
    public final int errorCode;
    public final String errorMessage;

    public FormError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
