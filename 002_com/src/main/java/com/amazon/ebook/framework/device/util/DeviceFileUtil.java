package com.amazon.ebook.framework.device.util;

/**
 * The device's file manager under the name the store booklet uses.
 */
public abstract class DeviceFileUtil extends FileManager {
}
