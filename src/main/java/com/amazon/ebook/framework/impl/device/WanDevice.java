package com.amazon.ebook.framework.impl.device;

import com.amazon.ebook.framework.service.comm.wan.WanServiceState;

/**
 * Interface for accessing additional WAN device functionality.
 */
public interface WanDevice extends com.amazon.ebook.framework.service.comm.wan.WanDevice
{
    // WAN status constants
    /** wan server status flag for the instance */
    final static int STATUS_DISCONNECTED = 0;

    /** wan server status flag for the instance */
    final static int STATUS_CONNECTING = 1;

    /** wan server status flag for the instance */
    final static int STATUS_CONNECTED = 2;

    /** wan server status flag for the instance */
    final static int STATUS_FAILED = 3;

    /**
     * Unknown shares the value 0 with disconnected, so callers cannot tell the two apart by value.
     */
    final static int STATUS_UNKNOWN = STATUS_DISCONNECTED;
    
    /**
	 * Gets current WAN status.
	 * 
	 * @return WAN status
	 */
    public int getWanStatus();
    
    /**
     * Enables/disables WAN network.
     * 
     */
    public void setWanEnabled(boolean enable);
    
    /**
     * Checks whether WAN network is enabled.
     * 
     * @return WAN enable status
     */
    public boolean isWanEnabled();
    
    /**
     * Gets current WAN connection.
     * 
     * @return Current WAN connection
     */
    public WanServiceState getWanConnection();
}
