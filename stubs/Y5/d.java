package Y5;

/** Stand-in for the consent SDK's ConsentRequestParameters (obfuscated name Y5.d). */
public class d {
    public final int kind;

    public d(int kind) {
        this.kind = kind;
    }
}
