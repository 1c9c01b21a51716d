package com.amazon.ebook.readersharing.servercalls;

import com.amazon.ebook.util.lang.AbstractEnum;
import com.amazon.kindle.net.CommunicationException;
import com.amazon.kindle.net.ErrorMessageData;

/**
 * Instances of this class represent an exception while attempting to share notes
 * and/or highlights with external social networks.  It is derived from
 * <code>CommunicationException</code>.  It can be used in two different ways:<br>
 * <ol>
 * <li> to wrap an exception caught during network communication
 * (see {@link #AmazonSocialException(ResponseCode, String, String)}), or
 * <li> to report an error returned by the Amazon server
 * (see {@link #setFromResponse(String)}).<br>
 * </ol>
 * <p>
 * Valid error codes and descriptions:
 * <pre> 
 * 0 -> Success
 * 1 -> No social network account
 * 2 -> Authentication error
 * 3 -> Sharing not supported
 * 4 -> Other error
 * 5 -> Server unavailable
 * 6 -> Failure
 * 7 -> Unknown error
 * 8 -> Clipping limit reached
 * 9 -> Legal limit reached
 * </pre>
 */
public class AmazonSocialException extends CommunicationException
{

    public static class ResponseCode extends AbstractEnum
    {
        protected ResponseCode(String name, int errorCode)
        {
            super(name);
            this.errorCode = errorCode;
        }

        /**
         * Provides the error code (an integer value) associated with this response code.
         *
         * @return the integer value of the instance.
         */
        public int getErrorCode()
        {
            return errorCode;
        }

        /**
         * Search for the corresponding enum for a given error code.
         *
         * @param errorCode the error code value to search with.
         * @return the matching enum instance if any, UNKNOWN_ERROR otherwise
         */
        public static ResponseCode fromErrorCode(int errorCode)
        {
            // Every declared constant is scanned, so codes must stay unique; the first match wins.
            ResponseCode[] codes = (ResponseCode[]) values0(ResponseCode.class,
                    new ResponseCode[count(ResponseCode.class)]);

            for (int codeIndex = 0; codeIndex < codes.length; codeIndex++) {
                if (codes[codeIndex].getErrorCode() == errorCode) {
                    return codes[codeIndex];
                }
            }
            // Codes the server sends that are not defined here fall back to UNKNOWN_ERROR rather
            // than failing.
            return UNKNOWN_ERROR;
        }

        /**
         * The integer error code associated with instance.
         */
        private final int errorCode;

        /**
         * The Success response code.
         */
        public static final ResponseCode SUCCESS = new ResponseCode("SUCCESS", 0);

        /**
         * The No social network account response code.
         */
        public static final ResponseCode NO_EXTERNAL_ACCOUNTS = new ResponseCode("NO_EXTERNAL_ACCOUNTS", 1);

        /**
         * The Authentication error response code.
         */
        public static final ResponseCode AUTHENTICATION_ERROR = new ResponseCode("AUTHENTICATION_ERROR", 2);

        /**
         * The Sharing not supported response code.
         */
        public static final ResponseCode SHARING_NOT_SUPPORTED = new ResponseCode("SHARING_NOT_SUPPORTED", 3);

        /**
         * The Other error response code.
         */
        public static final ResponseCode OTHER_ERROR = new ResponseCode("OTHER_ERROR", 4);

        /**
         * The Server unavailable response code.
         */
        public static final ResponseCode SERVER_UNAVAILABLE = new ResponseCode("SERVER_UNAVAILABLE", 5);

        /**
         * The Failure response code.
         */
        public static final ResponseCode FAILURE = new ResponseCode("FAILURE", 6);

        /**
         * The Unknown error response code.
         */
        public static final ResponseCode UNKNOWN_ERROR = new ResponseCode("UNKNOWN_ERROR", 7);

        /**
         * The Clipping limit reached response code.
         */
        public static final ResponseCode CLIPPING_LIMIT_REACHED = new ResponseCode("CLIPPING_LIMIT_REACHED", 8);

        /**
         * The Legal limit reached response code.
         */
        public static final ResponseCode LEGAL_LIMIT_REACHED = new ResponseCode("LEGAL_LIMIT_REACHED", 9);

        // Declaration order; fbi is thrown for HTTP 451.
        public static final ResponseCode fbd = OTHER_ERROR;
        public static final ResponseCode fbe = SERVER_UNAVAILABLE;
        public static final ResponseCode fbf = FAILURE;
        public static final ResponseCode fbg = UNKNOWN_ERROR;
        public static final ResponseCode fbi = LEGAL_LIMIT_REACHED;

    }

    /**
     * Wraps a specific error code.  <code>title</code> and <code>message</code> will be used
     * to construct the error message, and can be set to <code>null</code> if not needed.
     *
     * @param code the error code.
     * @param title a title string for describing the error, or <code>null</code>.
     * @param message a message string describing the error in more detail, or <code>null</code>.
     */
    public AmazonSocialException(ResponseCode code, String title, String message)
    {
        // The raw message goes to the superclass, while the stored error data keeps trimmed copies
        // in which blank strings become null.
        super(message);
        String sanitizedTitle = trimToNull(title);
        String sanitizedMessage = trimToNull(message);
        // The error code is stored as a decimal string; getErrorCode parses it back.
        errorData = new ErrorMessageData(Integer.toString(code.getErrorCode()), sanitizedTitle, sanitizedMessage, null, null);
    }

    /**
     * Loads the error code, title, and message from the response of an Amazon
     * web service.
     *
     * @param response a string containing the error code, title, and message.
     */
    public void setFromResponse(String response)
    {
        // If the response cannot be parsed, the null result leaves the error data set by the
        // constructor in place.
        ErrorMessageData errorData = ErrorMessageData.KM(response);

        if (errorData != null) {
            // Any code that is missing, non-numeric or undefined is normalised to 7, so
            // getErrorCode can always parse the stored value.
            int code = toResponseCode(errorData.bAz()).getErrorCode();
            String title = trimToNull(errorData.getTitle());
            String message = trimToNull(errorData.getMessage());
            this.errorData = new ErrorMessageData(Integer.toString(code), title, message, errorData.bAB(), errorData.bAA());
        }
    }

    /**
     * Provides the error code associated with the exception.
     *
     * @return an integer error code whose meaning is defined by service.
     */
    public int getErrorCode()
    {
        // This parse always succeeds, because both constructor and setFromResponse store a number
        // produced by Integer.toString.
        return Integer.parseInt(errorData.bAz());
    }

    /**
     * Provides a title description of the error associated with the exception, if
     * one is available.
     *
     * @return a title for the error.
     */
    public String getTitle()
    {
        return errorData.getTitle();
    }

    /**
     * Provides a detailed description of the error associated with the exception,
     * if one is available.
     *
     * @return detailed error information.
     */
    public String getErrorMessage()
    {
        return errorData.getMessage();
    }

    /**
     * Turns null, empty or all-whitespace input into null; any other value is returned trimmed.
     */
    private String trimToNull(String string)
    {
        if (string != null) {
            string = string.trim();
            if (string.length() == 0) {
                string = null;
            }
        }
        return string;
    }

    /**
     * Maps a textual code to a ResponseCode; null or non-numeric text becomes UNKNOWN_ERROR
     * instead of throwing.
     */
    private ResponseCode toResponseCode(String code) {
        ResponseCode result;
        if (code == null) {
            result = ResponseCode.UNKNOWN_ERROR;
        }
        else {
            try {
                result = ResponseCode.fromErrorCode(Integer.parseInt(code));
            }
            catch (NumberFormatException e) {
                result = ResponseCode.UNKNOWN_ERROR;
            }
        }
        return result;
    }
}
