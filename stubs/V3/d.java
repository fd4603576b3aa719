package V3;

/** Stand-in for the mobile-ads SDK's AdRequest (obfuscated name V3.d): carries the request built by E6.c_2; loads with it always fail (no ad). */
public class d extends b4.y0_2 {
    public d(E6.c_2 builder) {
        super(builder);
    }
}
