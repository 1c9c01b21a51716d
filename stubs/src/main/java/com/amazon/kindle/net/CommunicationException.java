// Stand-in for the device's network library: a failed exchange with a server.
package com.amazon.kindle.net;

public class CommunicationException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    /** The error the server sent, where subclasses keep it. */
    protected ErrorMessageData errorData;
    
    public CommunicationException() {
    }
    
    public CommunicationException(String message) {
        super(message);
    }
    
    public CommunicationException(String message, Throwable cause) {
        super(message, cause);
    }
}
