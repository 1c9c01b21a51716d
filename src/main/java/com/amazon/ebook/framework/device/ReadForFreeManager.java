package com.amazon.ebook.framework.device;

/**
 * Manages the device's read-for-free (library lending) service.
 */
public interface ReadForFreeManager extends DeviceProfile {
}
