package com.amazon.ebook.framework.device.comm;

/**
 * Thrown when the server refuses a download, for example past the device limit; the second argument is the server's error text.
 */
public class DownloadPermissionException extends DownloadException {
    /**
     * Both arguments go to DownloadException unchanged, so callers may catch either type.
     */
    public DownloadPermissionException(String message, String xml) {
        super(message, xml);
    }
}
