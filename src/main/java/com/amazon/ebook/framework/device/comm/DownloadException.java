/*
 * Signals a failed download. Its four constructors pass a message, the server's error text or a
 * cause straight to CommunicationException.
 */
package com.amazon.ebook.framework.device.comm;

/**
 * Thrown when a download fails.
 */
public class DownloadException extends CommunicationException {
    public DownloadException(String message) {
        super(message);
    }

    public DownloadException(String message, String xml) {
        super(message, xml);
    }

    public DownloadException(Throwable cause) {
        super(cause);
    }

    public DownloadException(String message, Throwable cause) {
        super(message, cause);
    }
}
