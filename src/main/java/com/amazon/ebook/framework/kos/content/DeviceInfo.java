package com.amazon.ebook.framework.kos.content;

/**
 * Another device of the account, as the collections service lists it.
 */
public class DeviceInfo {
    private final String name;
    private final String serialNumber;
    private final String type;
    private final String timeUpdated;

    public DeviceInfo(String name, String serialNumber, String type, String timeUpdated) {
        this.name = name;
        this.serialNumber = serialNumber;
        this.type = type;
        this.timeUpdated = timeUpdated;
    }

    public String getName() {
        return name;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getType() {
        return type;
    }

    /** @return when the device's collections were last updated, as the service sent it */
    public String getTimeUpdated() {
        return timeUpdated;
    }
}
