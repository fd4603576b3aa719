/*
 * Reads one value from a JSON stream and returns it as an object.
 */
package adapter;

import android.util.JsonReader;

import java.io.IOException;

public interface JsonValueParser {
    Object parse(JsonReader jsonReader) throws IOException;
}
