package com.amazon.ebook.framework.device.util;

/**
 * The device's file manager.
 */
public abstract class DeviceFileUtil extends FileManager {
}
