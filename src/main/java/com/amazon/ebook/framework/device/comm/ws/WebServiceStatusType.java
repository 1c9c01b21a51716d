/*
 * Gives other names to three of TransferStatus's four constants, leaving out COMPLETED, so each
 * name here is the same enum value.
 */
package com.amazon.ebook.framework.device.comm.ws;

/**
 * The registration statuses.
 */
public final class WebServiceStatusType {

    public static final TransferStatus REGISTERED = TransferStatus.REGISTERED;
    public static final TransferStatus REGISTRATION_CHANGED = TransferStatus.REGISTRATION_CHANGED;
    public static final TransferStatus DEREGISTERED = TransferStatus.DEREGISTERED;

    private WebServiceStatusType() {
    }
}
