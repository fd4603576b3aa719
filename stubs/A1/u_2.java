package A1;

/** Stand-in for the billing library's table of canned BillingResults (obfuscated name A1.u_2). */
public final class u_2 {
    /** OK */
    public static final f_2 a = new f_2(0, "");
    /** FEATURE_NOT_SUPPORTED: extra params */
    public static final f_2 f = new f_2(-2, "Client does not support extra params.");
    /** SERVICE_DISCONNECTED */
    public static final f_2 j = new f_2(-1, "Service connection is disconnected.");
    /** SERVICE_TIMEOUT */
    public static final f_2 k = new f_2(-3, "Timeout communicating with service.");
    /** FEATURE_NOT_SUPPORTED: subscriptions */
    public static final f_2 l = new f_2(-2, "Client does not support subscriptions.");
    /** FEATURE_NOT_SUPPORTED: multi-item purchases */
    public static final f_2 m = new f_2(-2, "Client does not support multi-item purchases.");
    /** FEATURE_NOT_SUPPORTED: offer tokens */
    public static final f_2 n = new f_2(-2, "Client does not support offer_id_token.");
    /** FEATURE_NOT_SUPPORTED: ProductDetails */
    public static final f_2 o = new f_2(-2, "Client does not support ProductDetails.");

    private u_2() {
    }
}
