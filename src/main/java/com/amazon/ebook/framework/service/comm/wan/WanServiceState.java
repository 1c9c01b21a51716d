package com.amazon.ebook.framework.service.comm.wan;

/**
 * The WAN's state as the radio reports it: the network type and the data service available.
 */
public interface WanServiceState {

    int getNetworkType();

    int getDataService();

    /** @return the signal strength, in bars */
    int getStrength();

    /**
     * Alias of getStrength(), so both report bars, not a raw signal value.
     */
    default int getSignalStrength() { return getStrength(); }
    /** The data service mode (1 full speed, 2 and up fallback; 0 none). */
    default int getServiceMode() { return getDataService(); }
}
