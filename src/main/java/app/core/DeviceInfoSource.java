/*
 * Supplies the device, memory, storage, screen, locale and OS readings that DeviceInfo and
 * SystemInfo turn into JSON. DeviceInfo copies many of the boxed getters straight into fields and
 * leaves a key out of its JSON when the getter returned null.
 */
package app.core;

public interface DeviceInfoSource {
    Long getUsableMemory();

    Long getStorageSize();

    String getLanguage();

    String getBootTime();

    Long getMemorySize();

    String getTimezone();

    Long getFreeMemory();

    String getHardwareName();

    String getBuildId();

    String getCpuAbiList();

    String getOsVersion();

    Boolean isCharging();

    String getProductName();

    String getScreenResolution();

    Double getBatteryLevel();

    Boolean isSimulator();

    Boolean isTablet();

    Boolean isRooted();

    Long getFreeStorage();

    String getSdkVersion();

    /**
     * Returns a primitive int, so DeviceInfo's screen height is never null and its key is always
     * written.
     */
    int getScreenHeight();

    Long getExternalFreeStorage();

    String getDeviceUuid();

    String getDeviceType();

    String getKernelVersion();

    String getModelId();

    String getBrand();

    String getManufacturer();

    Long getExternalStorageSize();

    String getCarrier();

    String getOsName();

    String getDeviceName();

    Integer getProcessorCount();

    /**
     * Also a primitive int, so screen_width_pixels is always present in DeviceInfo's JSON.
     */
    int getScreenWidth();
}
