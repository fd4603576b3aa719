/** Stand-in for a library's JSON-serialisable value (obfuscated json.JsonWritable): write puts it on a JsonWriter. */
package json;

import android.util.JsonWriter;

import java.io.IOException;

public interface JsonWritable {
    void write(JsonWriter writer) throws IOException;
}
