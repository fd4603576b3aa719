package A1;

import android.os.Bundle;

import java.util.concurrent.Callable;

/**
 * Stand-in for the billing library's getBuyIntent call (obfuscated name A1.A_2): answers as the
 * store does when the user backs out, RESPONSE_CODE 1 (USER_CANCELED).
 */
public class A_2 implements Callable<Bundle> {
    public final b_2 client;
    public final String productId;
    public final String productType;

    public A_2(b_2 client, String productId, String productType, int kind) {
        this.client = client;
        this.productId = productId;
        this.productType = productType;
    }

    @Override
    public Bundle call() {
        return b_2.cancelledBuyIntent(productId);
    }
}
