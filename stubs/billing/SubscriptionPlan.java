package billing;

/** Stand-in for a subscription's ProductDetails as the premium screen holds it (same as A1.k_2). */
public class SubscriptionPlan extends A1.k_2 {
    public SubscriptionPlan(String productId) {
        super(productId);
    }
}
