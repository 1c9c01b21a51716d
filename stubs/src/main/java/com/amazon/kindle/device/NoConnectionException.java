// Stand-in for the device's audio/Bluetooth library: no connection.
package com.amazon.kindle.device;

public class NoConnectionException extends RuntimeException {
    private static final long serialVersionUID = 1L;
    
    public NoConnectionException(String message) {
        super(message);
    }
}
