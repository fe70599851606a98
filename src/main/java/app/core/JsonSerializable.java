/*
 * Implemented by DeviceInfo, SystemInfo and LogBatch to render themselves as a JSONObject.
 */
package app.core;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonSerializable {
    JSONObject toJson() throws JSONException;
}
