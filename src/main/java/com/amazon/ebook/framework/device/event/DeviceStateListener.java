package com.amazon.ebook.framework.device.event;

/**
 * Told when the device's power source changes and when it goes idle.
 */
public interface DeviceStateListener {

    /** Returns true when handled. */
    public boolean onPowerChanged(boolean pluggedIn);

    /**
     * Called when the device goes idle; unlike onPowerChanged it returns nothing.
     */
    public void onIdle();
}
