package com.amazon.ebook.framework.device.storage;

/**
 * Registered for the mounting and unmounting of the user storage.
 */
public interface MountListener {
}
