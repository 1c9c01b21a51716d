package com.amazon.ebook.framework.device.comm.ws;

import com.amazon.ebook.framework.device.comm.CommunicationException;

/**
 * Thrown when the server does not know the account.
 */
public class CustomerNotFoundException extends CommunicationException {
    /**
     * Declared by WebServices.register, so callers of registration must handle it.
     */
    public CustomerNotFoundException(String message) {
        super(message);
    }
}
