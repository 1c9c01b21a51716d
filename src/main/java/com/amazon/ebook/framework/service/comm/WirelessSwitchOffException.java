package com.amazon.ebook.framework.service.comm;

import com.amazon.ebook.framework.device.comm.CommunicationException;

/**
 * Thrown when a connection is asked for while the wireless switch is off.
 */
public class WirelessSwitchOffException extends CommunicationException {
    /**
     * A CommunicationException, so handlers of that type catch it too.
     */
    public WirelessSwitchOffException(String message) {
        super(message);
    }
}
