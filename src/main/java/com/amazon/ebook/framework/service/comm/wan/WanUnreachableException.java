package com.amazon.ebook.framework.service.comm.wan;

import com.amazon.ebook.framework.device.comm.CommunicationException;

/**
 * Thrown when the WAN service cannot be reached.
 */
public class WanUnreachableException extends CommunicationException {
    /**
     * A CommunicationException, so handlers of that type catch it too.
     */
    public WanUnreachableException(String message) {
        super(message);
    }
}
