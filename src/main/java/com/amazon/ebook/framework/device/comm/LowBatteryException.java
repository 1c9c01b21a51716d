package com.amazon.ebook.framework.device.comm;

/**
 * Thrown when the battery is too low to use the radio.
 */
public class LowBatteryException extends CommunicationException {
    /**
     * A CommunicationException, so handlers of general communication failures also catch it.
     */
    public LowBatteryException(String message) {
        super(message);
    }
}
