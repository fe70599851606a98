package app.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describes the SDK that captured the event.
 */
class SdkInfo implements JsonSerializable {
    @Override
    public JSONObject toJson() throws JSONException {
        // A fixed name and version, identical in every event.
        return new JSONObject()
                .put("name", "example.java.android")
                .put("version", "1.0.0");
    }
}
