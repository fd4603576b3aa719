package v4;

/** Stand-in for Play services' Feature (obfuscated name v4.d): a named API feature. */
public class d {
    public final String name;

    public d(String name) {
        this.name = name;
    }
}
