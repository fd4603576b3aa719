package E6;

/** Stand-in for the mobile-ads SDK's AdRequest.Builder (obfuscated name E6.c_2); the int is the obfuscated builder's kind tag and carries nothing. */
public class c_2 extends b4.x0_2 {
    public c_2(int kind) {
    }
}
