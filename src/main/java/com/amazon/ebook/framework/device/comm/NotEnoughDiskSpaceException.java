package com.amazon.ebook.framework.device.comm;

/**
 * Thrown when there is no room on the disk for a download.
 */
public class NotEnoughDiskSpaceException extends CommunicationException {
    public NotEnoughDiskSpaceException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying failure as the cause instead of a message.
     */
    public NotEnoughDiskSpaceException(Throwable cause) {
        super(cause);
    }
}
