package E6;

/**
 * Stand-in for the mobile-ads AdRequest.Builder as MainActivity names it (E6.ConsentCallbackWrapper,
 * new ConsentCallbackWrapper(27)), passed to the ads stand-in's AdRequest.
 */
public class ConsentCallbackWrapper {
    public final int kind;

    public ConsentCallbackWrapper(int kind) {
        this.kind = kind;
    }
}
