package app.config;

import androidx.lifecycle.O_2;

import org.json.JSONException;
import org.json.JSONObject;

public interface RecordParser {
    /**
     * Builds one record from a JSON object. Implementations report unusable JSON by throwing
     * JSONException.
     */
    ParsedRecord parse(O_2 manager, JSONObject json) throws JSONException;
}
