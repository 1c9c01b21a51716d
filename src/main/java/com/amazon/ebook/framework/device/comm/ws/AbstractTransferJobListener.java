package com.amazon.ebook.framework.device.comm.ws;

/**
 * Implements a type of listener. To implement a listener, subclass
 * this class and implement the {@link #onJobComplete(TransferJob)} method.
 */
public abstract class AbstractTransferJobListener implements TransferJobListener
{
    private String supportedTypes;

    /**
     * Constructor
     */
    public AbstractTransferJobListener()
    {
    	// Without an explicit list the listener takes the default supported types from
    	// DeviceCommunicationManager.
    	this.supportedTypes = DeviceCommunicationManager.SUPPORTED_TYPES;
    }

    /**
     * Convenience constructor that sets the supported types string.
     *
     * @param types List of types.
     */
    public AbstractTransferJobListener(String types)
    {
        // The string is stored as given; null or an empty string is not replaced by the defaults.
        this.supportedTypes = types;
    }

    /**
     * Gets a String representation of the supported types. You may use
     * the constants in {@link DeviceCommunicationManager} to build this string.
     *
     * @return String representation of the supported types.
     */
    public String getSupportedTypes()
    {
        return this.supportedTypes;
    }
}
