/*
 * Communication exception whose error data, as built here, carries a numeric code string from 0 to
 * 8, with blank titles and messages turned into null. The constructor builds that data from its
 * arguments, and parseMessage can later replace it with data parsed from a message string. The
 * getters read whichever data was set last.
 */
package com.amazon.ebook.booklet.reader.plugin.sharing;

import com.amazon.kindle.net.CommunicationException;
import com.amazon.kindle.net.ErrorMessageData;

/**
 * Communication error carrying an error code from 0 to 8; codes outside that range become UNKNOWN_ERROR.
 */

public class AmazonSocialException extends CommunicationException {

    public static final int SUCCESS = 0;
    public static final int ERROR_CODE_1 = 1;
    public static final int ERROR_CODE_2 = 2;
    public static final int ERROR_CODE_3 = 3;
    public static final int ERROR_CODE_4 = 4;
    public static final int ERROR_CODE_5 = 5;
    public static final int ERROR_CODE_6 = 6;
    public static final int UNKNOWN_ERROR = 7;
    public static final int ERROR_CODE_8 = 8;
    public static final int MAX_ERROR_CODE = ERROR_CODE_8;

    public AmazonSocialException(int code, String title, String message) {
        super(message);
  
        // Out-of-range codes are clamped; for example, 12 or -1 becomes UNKNOWN_ERROR (7).
        if( (code < 0 ) || (code > MAX_ERROR_CODE) ) {
            code = UNKNOWN_ERROR;
        }

        title = trimToNull(title);
        message = trimToNull(message);
        
        errorData = new ErrorMessageData( Integer.toString(code) , title, message, null, null);
    }
    
    public void parseMessage(String message) {

        // If parsing returns null, the existing error data is kept unchanged.
        ErrorMessageData data = ErrorMessageData.parse(message);
        
        if (data != null) {
            int code = parseErrorCode( data.getCode() );
            String title = data.getTitle();
            title = trimToNull(title);
            message = data.getMessage();
            message = trimToNull(message);

            // Detail and extra are carried over from the parsed data untouched; only code, title
            // and message are normalised.
            errorData = new ErrorMessageData(Integer.toString(code), title, message, data.getDetail(), data.getExtra());
        }
    }

    /**
     * Return the failure code interpretation of this communication.
     */
    public int getErrorCode() {
        // Parsing succeeds for data built in this class, because it stores codes via
        // Integer.toString.
        return Integer.parseInt( errorData.getCode() );
    }

    /**
     * Return a title to display summarizing the error.
     */
    public String getErrorTitle() {
        String title = errorData.getTitle();
        return title;
    }

    /**
     * Return a detailed message explaining the error
     */
    public String getErrorMessage() {
        String s = errorData.getMessage();
        
        return s;      
    }
    
    /**
     * Returns null for null, empty or whitespace-only input, and the trimmed string otherwise.
     */
    private String trimToNull(String s) {
        if (s != null) {
            s = s.trim();
            if (s.length() == 0) {
                s = null;
            }
        }
        return s;
    }

    /**
     * A code that is null, non-numeric or out of range maps to UNKNOWN_ERROR. parseInt does not
     * trim, so " 5" also yields 7.
     */
    private int parseErrorCode(String s) {
        int errorCode = 0;
        if (s == null) {
            errorCode = UNKNOWN_ERROR;
        } else {
            try {
                errorCode = Integer.parseInt(s);
                if ( (errorCode < 0 ) || (errorCode > MAX_ERROR_CODE) ) {
                    errorCode = UNKNOWN_ERROR;
                }
            } catch (NumberFormatException e) {
                errorCode = UNKNOWN_ERROR;
            }
        }
        return errorCode;
    }
}
