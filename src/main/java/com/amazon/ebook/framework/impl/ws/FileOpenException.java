package com.amazon.ebook.framework.impl.ws;

import com.amazon.ebook.framework.device.comm.CommunicationException;

/**
 * A download could not replace the old version of its file because that file is open.
 */
public class FileOpenException extends CommunicationException {

    private static final long serialVersionUID = 1L;

    /**
     * A CommunicationException, so handlers catching those also catch this one.
     */
    public FileOpenException(String message) {
        super(message);
    }
}
