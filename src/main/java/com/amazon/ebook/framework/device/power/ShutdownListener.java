package com.amazon.ebook.framework.device.power;

/**
 * Told before and when the device shuts down.
 */
public interface ShutdownListener {

    /** @param shutdown true for a shutdown, false for a restart */
    void onShutdownPending(boolean shutdown);

    /**
     * Called when the shutdown happens, after onShutdownPending announced it.
     */
    void onShutdown();
}
