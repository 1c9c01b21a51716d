package com.amazon.ebook.booklet.reader.sdk.util;

import java.io.IOException;

/**
 * An exception indicating that a state file has an unsupported
 * format version.
 */
public class UnknownFormatConversionException extends IOException {

    private static final long serialVersionUID = 1L;

    /**
     * Extends IOException, so callers that catch IOException also catch version mismatches.
     */
    public UnknownFormatConversionException(String msg) {
    	super(msg);
    }
}
