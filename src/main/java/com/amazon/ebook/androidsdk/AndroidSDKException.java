package com.amazon.ebook.androidsdk;

/**
 * AndroidSDKException thrown when AndroidSDK encounters an error.
 * It contains relevant Error Code and Error message set by the
 * native layer.
 */
public class AndroidSDKException extends Exception {

	/**
	 * This field is package-private so native code can read and write it directly.
	 */
	int m_errorCode;

    /**
     * Creates AndroidSDKException with the message supplied and error code. 
     * @param String Message
     * @param int Error code
     */           
    public AndroidSDKException(String message, int erroCode)
    {
        super(message);
        m_errorCode = erroCode;
    }
    
    /**
     * Creates AndroidSDKException with the message supplied.
     * @param String Message
     */   
    public AndroidSDKException(String message)
    {
        super(message);
        m_errorCode = AndroidSDKErrorCode.INVALID_ERROR_CODE;
    }
    
    /**
     * Default Constructor
     */
    public AndroidSDKException()
    {
        // Unlike the other constructors, this one leaves m_errorCode at 0, which is SUCCESS,
        // rather than INVALID_ERROR_CODE. getMessage therefore appends "[ErrorCode:0]".
        super();
    }
    
    /**
     * Returns error code set by native layer
     * @return int error code
     */
    public int getErrorCode() {
        return m_errorCode;
    }

    /**
     * Returns a string containing the native error code and message.
     * Overrides Throwable.getMessage()
     * @return String error message
     */
    public String getMessage()
    {
        String message;
        if (m_errorCode == AndroidSDKErrorCode.INVALID_ERROR_CODE) {
            message = super.getMessage();
        }
        else {
            // For example, the message "load failed" with code 6 becomes "load failed
            // [ErrorCode:6]".
            message = super.getMessage() + " [ErrorCode:" + m_errorCode + "]";
        }
        return message;
    }
}
