package A1;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the billing library's ProductDetails (obfuscated name A1.k_2): b = the product's
 * JSON, c = product id, d = product type, f = sku-details token, g = serialized doc id,
 * h = subscription offers; a() = one-time purchase offer (null for a subscription).
 */
public class k_2 {
    public final JSONObject b;
    public final String c;
    public final String d;
    public final String f;
    public final String g;
    public final List<j_2> h;

    /** A subscription product with one offer; its token and price text are built from the id. */
    public k_2(String productId) {
        JSONObject json = new JSONObject();
        try {
            json.put("productId", productId);
            json.put("type", "subs");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        this.b = json;
        this.c = productId;
        this.d = "subs";
        this.f = "";
        this.g = null;
        this.h = Collections.singletonList(new j_2(productId + ":offer", Collections.singletonList(productId + " price")));
    }

    /** getOneTimePurchaseOfferDetails: subscriptions have none. */
    public OneTimeOffer a() {
        return null;
    }

    /** ProductDetails.OneTimePurchaseOfferDetails: b = offer token. */
    public static final class OneTimeOffer {
        public final String b;

        public OneTimeOffer(String offerToken) {
            this.b = offerToken;
        }
    }
}
