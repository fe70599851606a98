/*
 * Wraps one preformatted message string and serializes it under the formatted key; with a null
 * string org.json's put leaves the key out.
 */
package app.core;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageData implements JsonSerializable {
    public MessageData(String formatted) {
        this.formatted = formatted;
    }

    /**
     * Required:
     * The formatted message.
     */
    private final String formatted;

    @Override
    public JSONObject toJson() throws JSONException {
        return new JSONObject()
                .put("formatted", formatted);
    }
}
