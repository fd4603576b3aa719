package A1;

import android.os.Bundle;

import java.util.concurrent.Callable;

/**
 * Stand-in for the billing library's getBuyIntentExtraParams call (obfuscated name A1.B_2):
 * answers as the store does when the user backs out, RESPONSE_CODE 1 (USER_CANCELED).
 */
public class B_2 implements Callable<Bundle> {
    public final b_2 client;
    public final int apiVersion;
    public final String productId;
    public final String productType;
    public final Object flowParams;
    public final Bundle extras;

    public B_2(b_2 client, int apiVersion, String productId, String productType, Object flowParams, Bundle extras) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.productId = productId;
        this.productType = productType;
        this.flowParams = flowParams;
        this.extras = extras;
    }

    @Override
    public Bundle call() {
        return b_2.cancelledBuyIntent(productId);
    }
}
