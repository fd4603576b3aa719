package I4;

/**
 * Stand-in for the billing library's ProductDetailsParams.Builder (obfuscated name I4.e_2):
 * b = product details, c = offer token.
 */
public class e_2 {
    public final int a;
    public Object b;
    public Object c;

    public e_2(int kind, boolean unused) {
        this.a = kind;
    }
}
