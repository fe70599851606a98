package app.core;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An error event with its breadcrumbs, exception, message and contexts, serialized to JSON.
 */
public class ErrorEvent implements JsonSerializable {

    /**
     * Describes the SDK that captured the event.
     */
    private final SdkInfo sdk = new SdkInfo();

    /**
     * Unique identifier of this event
     */
    private final UUID eventId = UUID.randomUUID();

    /**
     * Creation time of the event in seconds.
     */
    private final long timestamp = System.currentTimeMillis() / 1000;

    /**
     * The array of breadcrumbs.
     */
    private LogBatch breadcrumbs;

    /**
     * The error level of the event.
     */
    private LogLevel level;

    /**
     * Optional. The name of the logger.
     */
    private String logger;

    /**
     * The release version.
     */
    private String release;

    /**
     * Tags sent along with the event.
     */
    private Map<String, String> tags;

    /**
     * The name of the server.
     */
    private String serverName;

    /**
     * The environment name.
     */
    private String environment;

    /**
     * An object describing the throwable that was raised during execution that has resulted in this event.
     */
    private ThrowableChain exception;

    /**
     * The event's message.
     */
    private MessageData message;

    /**
     * The user that was associated with this event.
     */
    private UserContext user;

    /**
     * Contexts of the device.
     */
    private SystemInfo contexts;

    /**
     * Creates an error event.
     *
     * @param level       specifies the level of this error.
     * @param breadcrumbs logs sent along with this error.
     * @param throwable   the throwable that caused this error.
     */
    public ErrorEvent(DeviceInfoSource deviceInfo,
                      LogLevel level,
                      Collection<Breadcrumb> breadcrumbs,
                      MessageData message,
                      Throwable throwable) {

        // A null breadcrumbs collection or throwable leaves that field null, and toJson then omits
        // the matching key.
        this.level = level;
        this.logger = deviceInfo.getSdkVersion();

        this.release = "2.1.0";

        // Tags start as an empty, non-null map so addTags can always merge into them; toJson skips
        // the key while the map is empty.
        this.tags = new HashMap<>();

        this.serverName = "https://events.example";
        this.environment = "production";

        if (breadcrumbs != null) {
            this.breadcrumbs = new LogBatch(breadcrumbs);
        }

        user = new UserContext(deviceInfo);
        contexts = new SystemInfo(deviceInfo);

        if (throwable != null) {
            this.exception = new ThrowableChain(throwable);
        }

        this.message = message;
    }

    /**
     * Merges into the existing tags and ignores a null map. A key that is already present takes
     * the new value. Returns this for chaining.
     */
    public ErrorEvent addTags(Map<String, String> additionalTags) {
        if (additionalTags != null && tags != null) {
            tags.putAll(additionalTags);
        }
        return this;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // The id is written without dashes, so the 36-character UUID form becomes 32 hex digits.
        // The timestamp is whole seconds because the current second's fraction was dropped.
        final JSONObject result = new JSONObject()
                .put("event_id", eventId.toString().replace("-", ""))
                .put("timestamp", timestamp)
                .put("platform", "java");

        if (level != null) {
            result.put("level", level.toString());
        }
        if (!JsonUtils.isBlank(logger)) {
            result.put("logger", logger);
        }
        if (!JsonUtils.isBlank(null)) {
            result.put("transaction", null);
        }
        if (!JsonUtils.isBlank(serverName)) {
            result.put("server_name", serverName);
        }
        if (!JsonUtils.isBlank(release)) {
            result.put("release", release);
        }

        if (!JsonUtils.isBlank(null)) {
            result.put("dist", null);
        }

        if (tags != null && !tags.isEmpty()) {
            result.put("tags", JsonUtils.mapToJson(tags));
        }

        if (!JsonUtils.isBlank(environment)) {
            result.put("environment", environment);
        }

        if (!JsonUtils.isEmptyMap(null)) {
            result.put("modules", JsonUtils.mapToJson(null));
        }

        if (!JsonUtils.isEmptyMap(null)) {
            result.put("extra", JsonUtils.mapToJson(null));
        }
        if (sdk != null) {
            result.put("sdk", sdk.toJson());
        }

        if (exception != null) {
            result.put("exception", exception.toJson());
        }

        // An empty batch is treated like a missing one, so no empty breadcrumbs array is sent.
        if (breadcrumbs != null && !breadcrumbs.isEmpty()) {
            result.put("breadcrumbs", breadcrumbs.toJson());
        }

        if (message != null) {
            result.put("message", message.toJson());
        }

        if (user != null) {
            result.put("user", user.toJson());
        }

        if (contexts != null) {
            result.put("contexts", contexts.toJson());
        }

        return result;
    }
}
