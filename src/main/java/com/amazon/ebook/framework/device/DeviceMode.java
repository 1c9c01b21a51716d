package com.amazon.ebook.framework.device;

/**
 * How the device is run: normally, or managed (by an organisation's device policy).
 */
public final class DeviceMode {

    public static final DeviceMode NORMAL = new DeviceMode("normal");

    public static final DeviceMode MANAGED = new DeviceMode("managed");

    private final String name;

    /**
     * The constructor is private, so NORMAL and MANAGED are the only instances and == compares
     * modes.
     */
    private DeviceMode(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
