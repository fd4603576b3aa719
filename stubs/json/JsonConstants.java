/** Stand-in for a library's JSON defaults object (obfuscated json.JsonConstants), read as INSTANCE and otherwise unused. */
package json;

public final class JsonConstants {
    public static final JsonConstants INSTANCE = new JsonConstants();

    private JsonConstants() {
    }
}
