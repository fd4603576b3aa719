package options;

/** Stand-in for the consent SDK's ConsentRequestParameters as the splash names it (the same as Y5.d). */
public class ConsentOptions extends Y5.d {
    public ConsentOptions(int kind) {
        super(kind);
    }
}
