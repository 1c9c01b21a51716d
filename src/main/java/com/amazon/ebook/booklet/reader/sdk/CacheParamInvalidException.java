package com.amazon.ebook.booklet.reader.sdk;

/**
 * Thrown when a cache parameter is invalid.
 * 
 */
public class CacheParamInvalidException extends ReaderException {
    /**
     * Every constructor except the (int, String) one uses ReaderException.INVALID_PARAM as the
     * code.
     */
    public CacheParamInvalidException() {
        super( ReaderException.INVALID_PARAM );
    }

    /**
     * 
     * @param code int
     * @param msg String
     */
    public CacheParamInvalidException(int code, String msg) {
        super(code,msg);
    }

    /**
     * 
     * @param msg String
     */
    public CacheParamInvalidException(String msg) {
        super( ReaderException.INVALID_PARAM, msg);
    }

    /**
     * 
     * @param cause Throwable
     */
    public CacheParamInvalidException(Throwable cause) {
        super(ReaderException.INVALID_PARAM, cause);
    }

    /**
     * 
     * @param msg String
     * @param cause Throwable
     */
    public CacheParamInvalidException(String msg, Throwable cause) {
        // The parent constructor takes the cause before the message.
        super(ReaderException.INVALID_PARAM, cause, msg);
    }

}
