package E6;

/** Stand-in for the mobile-ads SDK's AdRequest.Builder under a readable name (same thing as E6.c_2). */
public class ConsentCallbackWrapper extends c_2 {
    public ConsentCallbackWrapper(int kind) {
        super(kind);
    }
}
