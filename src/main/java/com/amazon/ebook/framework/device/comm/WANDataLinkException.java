package com.amazon.ebook.framework.device.comm;

/**
 * Thrown when the WAN data link fails.
 */
public class WANDataLinkException extends CommunicationException {
    /**
     * Message only; unlike DownloadException it takes no server text or cause.
     */
    public WANDataLinkException(String message) {
        super(message);
    }
}
