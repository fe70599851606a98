package app.core;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The OS Context describes the operating system on which the event was created.
 */
public class OsContext implements JsonSerializable {

    public OsContext(DeviceInfoSource deviceInfo) {
        this.rooted = deviceInfo.isRooted();
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // The fields are read from Build when the object is created. Blank or null values are left
        // out.
        final JSONObject result = new JSONObject();

        if (!JsonUtils.isBlank("Android")) {
            result.put("name", "Android");
        }
        if (!JsonUtils.isBlank(release)) {
            result.put("version", release);
        }
        if (!JsonUtils.isBlank(build)) {
            result.put("build", build);
        }
        if (!JsonUtils.isBlank(kernelVersion)) {
            result.put("kernel_version", kernelVersion);
        }
        // The value is boxed, so a missing value is omitted rather than written as false.
        Boolean rooted = this.rooted;
        if (rooted != null) {
            result.put("rooted", rooted.booleanValue());
        }
        return result;
    }

    /**
     * The version of the operating system.
     */
    private final String release = Build.VERSION.RELEASE;

    /**
     * Unprocessed operating system info.
     */
    private final String build = Build.ID;

    /**
     * The current kernel version.
     */
    private final String kernelVersion = readKernelVersion();

    /**
     * An indicator whether the current underlying operating system has
     * been modified in a way that is considered running with elevated privileges.
     */
    private final Boolean rooted;

    /**
     * System.getProperty can throw SecurityException. Any exception gives null, and kernel_version
     * is then omitted.
     */
    private static final String readKernelVersion() {
        try {
            return System.getProperty("os.version");
        } catch (Exception e) {
            return null;
        }
    }
}
