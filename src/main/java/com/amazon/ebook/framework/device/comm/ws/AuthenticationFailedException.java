package com.amazon.ebook.framework.device.comm.ws;

import com.amazon.ebook.framework.device.comm.CommunicationException;

/**
 * Thrown when the server refuses the device credentials.
 */
public class AuthenticationFailedException extends CommunicationException {
    /**
     * No arguments: every instance carries the same fixed message.
     */
    public AuthenticationFailedException() {
        super("Authentication failed");
    }
}
