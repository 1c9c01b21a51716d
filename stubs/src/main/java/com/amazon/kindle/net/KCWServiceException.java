// Stand-in for the device's network library: a failed call to a store web service.
package com.amazon.kindle.net;

public class KCWServiceException extends Exception {
    private static final long serialVersionUID = 1L;
    private final int statusCode;
    
    public KCWServiceException(String message) {
        super(message);
        this.statusCode = 0;
    }

    public KCWServiceException(String message, int statusCode) {
        super(message);
        this.statusCode = statusCode;
    }
    
    public int getStatusCode() {
        return statusCode;
    }
}
