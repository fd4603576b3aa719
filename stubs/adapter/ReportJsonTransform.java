package adapter;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Crashlytics' CrashlyticsReportJsonTransform (obfuscated name
 * adapter.ReportJsonTransform): parseArray reads a JSON array with the given element parser,
 * parseValue reads any one value; ENCODER turns a report into its JSON text.
 */
public final class ReportJsonTransform {
    public static final Encoder ENCODER = new Encoder();

    private ReportJsonTransform() {
    }

    public static List parseArray(JsonReader jsonReader, JsonValueParser elementParser) throws IOException {
        ArrayList list = new ArrayList();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            list.add(elementParser.parse(jsonReader));
        }
        jsonReader.endArray();
        return list;
    }

    public static Object parseValue(JsonReader jsonReader) throws IOException {
        jsonReader.skipValue();
        return null;
    }

    /** The report encoder: the report as JSON text. */
    public static final class Encoder {
        public String encode(Object report) {
            return new com.google.gson.Gson().toJson(report);
        }
    }
}
