package app.core;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A breadcrumb sent along with an error event.
 */
public class Breadcrumb implements JsonSerializable {
    /**
     * A string identifier that categorizes the breadcrumb.
     */
    private final String category;

    /**
     * The timestamp of when the breadcrumb was created.
     */
    private final long timestamp = System.currentTimeMillis() / 1000;

    /**
     * A human-readable message.
     */
    private String message;

    /**
     * Additional data.
     */
    private final Map<String, String> data = new HashMap<>();

    /**
     * The error level of the breadcrumb.
     */
    private final LogLevel level;

    /**
     * Creates a new breadcrumb
     */
    public Breadcrumb(String category, LogLevel level) {
        this.category = category;
        this.level = level;
    }


    @Override
    public final JSONObject toJson() throws JSONException {
        // data is first set to JSON null and replaced below only when the map has entries, so the
        // key is always present. The timestamp is whole seconds.
        final JSONObject result = new JSONObject().put("type", getType())
                .put("getCategory", category)
                .put("timestamp", timestamp)
                .put("data", JSONObject.NULL);

        // An unset or blank message is left out.
        String message = this.message;
        if (!JsonUtils.isBlank(message)) {
            result.put("message", message);
        }
        Map<String, String> data = this.data;
        if (!JsonUtils.isEmptyMap(data)) {
            result.put("data", JsonUtils.mapToJson(data));
        }
        // A null level is left out, although both subclasses always pass one.
        LogLevel level = this.level;
        if (level != null) {
            result.put("level", level.toString());
        }
        return result;
    }

    /**
     * A human-readable message.
     *
     * @param message the message to set.
     * @return this instance so this call can be chained.
     */
    public Breadcrumb setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * Adds additional data to this breadcrumb.
     *
     * @param data the data to add.
     * @return this instance so this call can be chained.
     */
    public Breadcrumb addData(Map<String, String> data) {
        // Merges into the existing data and ignores a null map. A repeated key keeps the newest
        // value.
        if (data != null) {
            this.data.putAll(data);
        }
        return this;
    }

    /**
     * Subclasses override this to set the type key. Because toJson is final, this is their only
     * hook into the JSON.
     */
    String getType() {
        return "default";
    }
}
