package com.amazon.ebook.framework.device.comm.ws;

/**
 * Interface defining the service interface for device identification data.
 */
public interface DeviceIdentity {

    /**
     * Returns the Amazon account ID
     * @return the Amazon account ID
     */
    public String getAccountId();
    
    /**
     * Returns the device ID associated with the account.
     * @return the device ID
     */
    public String getDeviceId();

}
