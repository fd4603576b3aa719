package V3;

/** Stand-in for the mobile-ads SDK's AdRequest under a readable name (same thing as V3.d). */
public class AdRequest extends d {
    public AdRequest(E6.ConsentCallbackWrapper builder) {
        super(builder);
    }
}
