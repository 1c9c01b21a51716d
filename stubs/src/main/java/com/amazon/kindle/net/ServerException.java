// Stand-in for the device's network library: a server answered with an error.
package com.amazon.kindle.net;

public class ServerException extends CommunicationException {
    private static final long serialVersionUID = 1L;
    private final int code;
    
    public ServerException(String message, int code) {
        super(message);
        this.code = code;
    }
    
    public int getCode() {
        return code;
    }
}
