package app.core;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Snapshot taken at construction. toJson reports the values as they were then, not the live device
 * state.
 */
public class DeviceInfo implements JsonSerializable {
    private final String name;               // Device name, from Build.MODEL
    private final String brand;              // Brand name, from Build.BRAND
    private final String model;       // Device model, same value as the name
    private final String modelId;     // Model ID
    private final String arch;                // Platform architecture, from Build.CPU_ABI
    private final Double batteryLevel;        // Battery level
    private final String manufacturer;        // Manufacturer, same value as the brand
    private final String screenResolution;    // Screen resolution
    private final Integer screenHeightPixels;         // Screen height in pixels
    private final Integer screenWidthPixels;         // Screen width in pixels
    private final Boolean online;             // Indicates if the device is online
    private final Boolean charging;           // Indicates if the device is charging
    private final Boolean simulator;          // Indicates if the device is a simulator
    private final Long memorySize;            // Total memory
    private final Long freeMemory;            // Free memory
    private final Long usableMemory;          // Usable memory
    private final Long storageSize;           // Total internal storage
    private final Long freeStorage;           // Free internal storage
    private final Long externalStorageSize;   // Total external storage
    private final Long externalFreeStorage;   // Free external storage
    private final String bootTime;            // Boot time
    private final String timezone;            // Device timezone
    private final String language;            // System language
    private final Integer processorCount;     // Number of processor cores
    private final String deviceType;          // Type of the device

    /**
     * Name, brand, model, manufacturer and arch come from android.os.Build rather than the source,
     * so a different source never changes those five fields.
     */
    public DeviceInfo(DeviceInfoSource source) {
        source.getDeviceName();
        this.name = Build.MODEL; // Device name
        source.getBrand();
        this.brand = Build.BRAND; // Brand name
        source.getHardwareName();
        this.model = this.name; // Device model
        this.modelId = source.getModelId(); // Model ID
        source.getCpuAbiList();
        this.arch = Build.CPU_ABI; // CPU ABI
        this.batteryLevel = source.getBatteryLevel(); // Battery level
        source.getManufacturer();
        this.manufacturer = this.brand; // Manufacturer name
        this.screenResolution = source.getScreenResolution(); // Screen resolution
        // The int results are boxed, so both screen fields are always non-null and always
        // serialized.
        this.screenHeightPixels = source.getScreenHeight(); // Screen height in pixels
        this.screenWidthPixels = source.getScreenWidth(); // Screen width in pixels
        // Fixed at true without any connectivity check, so "online" is always emitted as true.
        this.online = true; // Online status
        this.charging = source.isCharging(); // Charging status
        this.simulator = source.isSimulator(); // Simulator status
        this.memorySize = source.getMemorySize(); // Total memory
        this.freeMemory = source.getFreeMemory(); // Free memory
        this.usableMemory = source.getUsableMemory(); // Usable memory
        this.storageSize = source.getStorageSize(); // Total storage
        this.freeStorage = source.getFreeStorage(); // Free storage
        this.externalStorageSize = source.getExternalStorageSize(); // External storage
        this.externalFreeStorage = source.getExternalFreeStorage(); // Free external storage
        this.bootTime = source.getBootTime(); // Boot time
        this.timezone = source.getTimezone(); // Timezone
        this.language = source.getLanguage(); // Language
        this.processorCount = source.getProcessorCount(); // Number of processor cores
        this.deviceType = source.getDeviceType(); // Device type
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // JSONObject.put with a null value removes the key, so a null Build.MODEL leaves "name"
        // out.
        JSONObject json = new JSONObject()
                .put("name", name);

        // The brand is written under "family". From here on, every field is optional and a null
        // value omits its key.
        if (brand != null) json.put("family", brand);
        if (model != null) json.put("model", model);
        if (modelId != null) json.put("model_id", modelId);
        if (arch != null) json.put("arch", arch);
        if (batteryLevel != null) json.put("battery_level", batteryLevel);
        if (manufacturer != null) json.put("manufacturer", manufacturer);
        if (screenResolution != null) json.put("screen_resolution", screenResolution);
        if (screenHeightPixels != null) json.put("screen_height_pixels", screenHeightPixels);
        if (screenWidthPixels != null) json.put("screen_width_pixels", screenWidthPixels);
        if (online != null) json.put("online", online);
        if (charging != null) json.put("charging", charging);
        if (simulator != null) json.put("simulator", simulator);
        if (memorySize != null) json.put("memory_size", memorySize);
        if (freeMemory != null) json.put("free_memory", freeMemory);
        if (usableMemory != null) json.put("usable_memory", usableMemory);
        if (storageSize != null) json.put("storage_size", storageSize);
        if (freeStorage != null) json.put("free_storage", freeStorage);
        if (externalStorageSize != null) json.put("external_storage_size", externalStorageSize);
        if (externalFreeStorage != null) json.put("external_free_storage", externalFreeStorage);
        if (bootTime != null) json.put("boot_time", bootTime);
        if (timezone != null) json.put("timezone", timezone);
        if (language != null) json.put("language", language);
        if (processorCount != null) json.put("processor_count", processorCount);
        if (deviceType != null) json.put("device_type", deviceType);

        return json;
    }

}
