/*
 * Contract for turning one JSON object into a ParsedRecord, given a time source; implementations
 * may throw JSONException on bad input.
 */
package app.config;

import org.json.JSONException;
import org.json.JSONObject;

public interface RecordParser {
    ParsedRecord parse(CurrentTimeProvider timeProvider, JSONObject json) throws JSONException;
}
