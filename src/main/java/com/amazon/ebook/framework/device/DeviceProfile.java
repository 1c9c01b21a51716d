package com.amazon.ebook.framework.device;

/**
 * What the device offers its user beyond reading (the read-for-free service).
 */
public interface DeviceProfile {
}
