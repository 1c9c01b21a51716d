package com.amazon.ebook.framework.service.comm.wifi;

/**
 * Told when the signal strength of the connected wireless network changes.
 */
public interface WifiListener {

    /**
     * The level passed is the new strength.
     */
    void onSignalStrengthChanged(int level);
}
