package app.dispatch;

/**
 * Stand-in for the billing library's BillingResult under a made-up name: errorCode, errorMessage;
 * serviceDisconnected = its SERVICE_DISCONNECTED result (-1).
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
