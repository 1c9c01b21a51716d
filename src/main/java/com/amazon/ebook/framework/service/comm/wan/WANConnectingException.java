package com.amazon.ebook.framework.service.comm.wan;

import com.amazon.ebook.framework.device.comm.CommunicationException;

/**
 * Thrown while the WAN link is still being brought up.
 */
public class WANConnectingException extends CommunicationException {
    /**
     * Unlike WanUnreachableException, the link is being brought up, not unreachable.
     */
    public WANConnectingException(String message) {
        super(message);
    }
}
