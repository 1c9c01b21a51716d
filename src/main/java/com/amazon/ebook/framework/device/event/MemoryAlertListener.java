package com.amazon.ebook.framework.device.event;

/**
 * Told when the device runs low on memory.
 */
public interface MemoryAlertListener {

    /**
     * Carries no detail of how much memory is left.
     */
    public void memoryAlert();
}
