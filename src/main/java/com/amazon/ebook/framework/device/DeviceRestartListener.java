package com.amazon.ebook.framework.device;

/**
 * Told before the device restarts.
 */
public interface DeviceRestartListener {

    /**
     * This is called before the restart, while the device is still running.
     */
    void onDeviceRestart();
}
