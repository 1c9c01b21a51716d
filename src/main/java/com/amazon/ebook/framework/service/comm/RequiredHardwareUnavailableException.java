package com.amazon.ebook.framework.service.comm;

import com.amazon.ebook.framework.device.comm.CommunicationException;

/**
 * Thrown when the radio a request needs is not present or not ready.
 */
public class RequiredHardwareUnavailableException extends CommunicationException {
    /**
     * A CommunicationException, so handlers of that type catch it too.
     */
    public RequiredHardwareUnavailableException(String message) {
        super(message);
    }
}
