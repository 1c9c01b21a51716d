package com.amazon.ebook.framework.device.comm.ws;

/**
 * A change of the web services' status, told to their listeners.
 */
public interface StatusChange {

    /**
     * May be a registration status, not only a transfer's completion.
     */
    TransferStatus getStatus();
}
