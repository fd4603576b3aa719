package k0;

/**
 * Stand-in for androidx DataStore's preferences-store delegate (obfuscated name k0.b_2): carries the store's
 * name (a), from which the store file datastore/<name>.preferences_pb is named.
 */
public class b_2 {
    public final String a;

    public b_2(String name) {
        this.a = name;
    }
}
