package jsonlog;

import android.util.JsonWriter;

import java.io.IOException;

/** Stand-in for the mobile-ads SDK's network-log entry: writeTo writes its fields into the log's JsonWriter. */
public interface JsonWritable {
    void writeTo(JsonWriter writer) throws IOException;
}
