package A1;

/**
 * Stand-in for the billing library's BillingFlowParams.SubscriptionUpdateParams (obfuscated name
 * A1.e_2): a = proration mode, b = replacement mode, c = old purchase token, d_3 = original
 * external transaction id.
 */
public class e_2 {
    public int a;
    public int b;
    public Object c;
    public Object d_3;
}
