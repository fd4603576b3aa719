package A1;

/**
 * Stand-in for the billing library's BillingFlowParams.ProductDetailsParams (obfuscated name A1.d):
 * a = product details, b = offer token, both taken from the builder (I4.e_2: b, c).
 */
public class d {
    public final k_2 a;
    public final String b;

    public d(I4.e_2 builder) {
        this.a = (k_2) builder.b;
        this.b = (String) builder.c;
    }
}
