package styles;

/** Stand-in for Material's R.styleable arrays (obfuscated name styles.Styleables): CARD = MaterialCardView. */
public final class Styleables {
    public static final int[] CARD = com.jalterio.R.styleable.MaterialCardView;

    private Styleables() {
    }
}
