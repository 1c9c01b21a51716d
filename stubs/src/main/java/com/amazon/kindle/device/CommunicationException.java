// Stand-in for the device's audio/Bluetooth library: a failed exchange with a device.
package com.amazon.kindle.device;

public class CommunicationException extends RuntimeException {
    private static final long serialVersionUID = 1L;
    
    public CommunicationException(String message) {
        super(message);
    }
}
