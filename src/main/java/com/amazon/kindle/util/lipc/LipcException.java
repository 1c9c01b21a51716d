package com.amazon.kindle.util.lipc;

/**
 * LipcException exception is thrown whenever any type of error occurs
 * during Lipc operations.
 */
public class LipcException extends Exception {
	
    /**
     * Serial version
     */
    private static final long serialVersionUID = -1L;

    /**
     * Codes from this value upward are the property-layer errors (ERROR_PROP_*), kept apart from
     * the general codes 0 to 18 below.
     */
    public static final int PROP_ERROR_START = 100;
    /**
     * These numbers must match the error codes reported by the LIPC layer that raises the
     * exceptions, so existing values cannot be renumbered.
     */
    public static final int ERROR_NONE = 0;            /**!< No error */
    public static final int ERROR_UNKNOWN = 1;         /**!< Unknown error */
    public static final int ERROR_INTERNAL = 2;        /**!< Internal library error */
    public static final int ERROR_NO_SUCH_SOURCE = 3;  /**!< source does not exist */
    public static final int ERROR_OP_NOT_SUPPORTED = 4;/**!< operation is not supported */
    public static final int ERROR_OUT_OF_MEMORY = 5;   /**!< out of memory error */
    public static final int ERROR_SUBSCRIPTION_FAILED = 6; /**!< subscription failed */
    public static final int ERROR_NO_SUCH_PARAM = 7;   /**!< parameter does not exist */
    public static final int ERROR_NO_SUCH_PROPERTY = 8;/**!< property does not exist */
    public static final int ERROR_ACCESS_NOT_ALLOWED = 9; /**!< client is not authorized to access this source */
    public static final int ERROR_BUFFER_TOO_SMALL = 10;  /**!< requested buffer is too small */
    public static final int ERROR_INVALID_SOURCE = 11;    /**!< source name is an invalid string */
    public static final int ERROR_INVALID_ARG = 12;       /**!< argument is invalid */
    public static final int ERROR_OP_NOT_ALLOWED = 13;    /**!< operation is not allowed */
    public static final int ERROR_PARAM_SIZE_EXCEEDED = 14;/**!< parameter size exceeded limit */
    public static final int ERROR_TIMED_OUT = 15;          /**!< operation timed out */
	public static final int ERROR_SERVICE_NAME_TOO_LONG = 16; /**!< Service name too long*/
	public static final int ERROR_DUPLICATE_SERVICE_NAME = 17; /**!< Valid service name, but already exists*/
	public static final int ERROR_INIT_DBUS = 18; /**!< Error connecting to D-Bus*/

    /**
     * Equal to PROP_ERROR_START, so it is 100. The next two are 101 and 102.
     */
    public static final int ERROR_PROP_INVALID_STATE = (PROP_ERROR_START);
    public static final int ERROR_PROP_NOT_INITIALIZED = (PROP_ERROR_START + 1);
    public static final int ERROR_PROP_INTERNAL = (PROP_ERROR_START + 2) ;
    
    /**
     * The error code for the LipcException
     */
    private int errorCode = ERROR_NONE;

    /**
     * Creates a LIPC exception.
     */
    public LipcException() {
        super();
    }

    /**
     * Creates a LIPC exception.
     * @param errCode the error code
     */
    public LipcException(int errCode) {
        super();
        errorCode = errCode;
    }

    /**
     * Creates a LIPC exception.
     * @param reason the error message
     * @param errCode the error code
     */
    public LipcException(String reason, int errCode) {
        // The code is added to the message text, giving for example "timeout  ErrCode=15" with two
        // spaces. A null reason appears as "null  ErrCode=15".
        super(reason + "  ErrCode=" + Integer.toString(errCode));
        errorCode = errCode;
    }

    /**
     * Creates a LIPC exception.
     * @param reason the error message
     */
    public LipcException(String reason) {
        super(reason);
    }

    /**
     * Returns the error code for this exception.
     * @return the error code for this exception
     */
    public int getErrorCode() {
        return errorCode;
    }
}
