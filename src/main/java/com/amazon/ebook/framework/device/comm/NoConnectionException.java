package com.amazon.ebook.framework.device.comm;

/**
 * Exception thrown when the device can't open the network connection.
 */
public class NoConnectionException extends CommunicationException {
	
	/**
     * The reason is unknown.
     */
    public static final int REASON_UNKNOWN = 0;
    
    /**
     * An unexpected exception was thrown.
     */ 
    public static final int REASON_UNEXPECTED_EXCEPTION = 1;
    
    /**
     * The connection attempt was canceled by the caller.
     */
    public static final int REASON_CANCELED = 2;
    
    /**
     * The connection attempt was interrupted 
     * by the caller.
     */
    public static final int REASON_CANCELED_INTERRUPTED = 3;
    
    /**
     * Wireless connectivity is not available.
     */
    public static final int REASON_WIRELESS_UNAVAILABLE = 4;
    
    /**
     * The network connection could not be opened because
     * the user must log in via the browser to access content from the network.
     */
    public static final int REASON_CAPTIVE_PORTAL = 5;
    
    /**
     * One of the constants representing the reason the 
     * attempt to open the connection was unsuccessful.
     */
    private int mReason = REASON_UNKNOWN;
    
    /**
     * The reason is stored as given and is not checked against the REASON_ constants.
     */
    public NoConnectionException(String message, int reason)
    {
        super(message);
        mReason = reason;
    }

    /**
     * Also keeps the underlying cause so it is available from getCause().
     */
    public NoConnectionException(String message,
            Throwable cause, int reason)
    {
        super(message, cause);
        mReason = reason;
    }
    
    /**
     * Get one of the constants representing the reason 
     * the connection attempt was unsuccesful.
     * 
     * @return An integer representing the reason that 
     * the connection attempt was unsuccessful.
     */
    public int getReason()
    {
        // Both constructors overwrite the field initializer, so REASON_UNKNOWN is returned only
        // when a caller passed 0.
        return mReason;
    }
}
