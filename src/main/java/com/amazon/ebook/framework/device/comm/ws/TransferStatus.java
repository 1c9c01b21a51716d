package com.amazon.ebook.framework.device.comm.ws;

/**
 * The status a web-services listener is told of: a transfer completed, the device was
 * registered, its registration changed, or it was deregistered.
 */
public enum TransferStatus {
    /**
     * Also used for registration statuses, which WebServiceStatusType aliases by name.
     */
    COMPLETED, REGISTERED, REGISTRATION_CHANGED, DEREGISTERED
}
