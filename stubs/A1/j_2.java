package A1;

import java.util.List;

/**
 * Stand-in for the billing library's ProductDetails.SubscriptionOfferDetails (obfuscated name
 * A1.j_2): a = offer token; prices = formatted price of each pricing phase, in order.
 */
public class j_2 {
    public final String a;
    public final List<String> prices;

    public j_2(String offerToken, List<String> prices) {
        this.a = offerToken;
        this.prices = prices;
    }
}
