package com.amazon.ebook.framework.impl.device;

/**
 * A subclass must assign the shared instance. The wireless and WAN queries declare Exception,
 * while the airplane-mode query and the lifecycle methods do not.
 */
public abstract class DeviceControl 
{
    /**
     * This is the singleton instance for this <code>DeviceControl</code>.
     * Concrete extensions of this class must initialize this variable with the
     * single object they use to implement this singleton pattern.
     */
    protected static DeviceControl instance = null;

    //WAN Service
    public abstract boolean isWirelessEnabled() throws Exception;

    public abstract boolean isWanEnabled() throws Exception;

    public abstract boolean isAirplaneModeEnabled();

    public abstract void startListening();

    public abstract void close();

    /**
     * Return the singleton instance of this interface.
     * 
     * @return the singleton instance, or <code>null</code> if none was set
     */
    public static final DeviceControl getInstance() {
        return instance;
    }
}
