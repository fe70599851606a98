/*
 * Combines device, OS and app details, each built from the same DeviceInfoSource, and nests their
 * JSON under "device", "os" and "app", leaving out any part that is null.
 */
package app.core;

import org.json.JSONException;
import org.json.JSONObject;

public class SystemInfo implements JsonSerializable {
    private DeviceInfo deviceInfo;
    private OsContext osInfo;
    private AppInfo appInfo;

    public SystemInfo(DeviceInfoSource deviceInfoSource) {
        this.deviceInfo = new DeviceInfo(deviceInfoSource);
        this.osInfo = new OsContext(deviceInfoSource);
        this.appInfo = new AppInfo(deviceInfoSource);
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        if (deviceInfo != null)
            json.put("device", deviceInfo.toJson());

        if (osInfo != null)
            json.put("os", osInfo.toJson());

        if (appInfo != null)
            json.put("app", appInfo.toJson());

        return json;
    }
}
