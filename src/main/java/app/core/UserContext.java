/*
 * Serializes a user identity whose id and username are both the device UUID, followed by any extra
 * entries.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserContext implements JsonSerializable {
    private final String userId;
    private final Map<String, String> extras = new HashMap<>();
    private final String username;

    public UserContext(DeviceInfoSource info) {
        userId = info.getDeviceUuid();
        username = info.getDeviceUuid();
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject o = new JSONObject()
                .put("id", userId)
                .put("username", username);

        // Extras are written at the top level, so an extra keyed "id" or "username" overwrites
        // that field.
        for (Map.Entry<String, String> e : extras.entrySet()) {
            o.put(e.getKey(), e.getValue());
        }

        return o;
    }
}
