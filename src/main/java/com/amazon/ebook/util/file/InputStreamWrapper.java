package com.amazon.ebook.util.file;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * Passes a stream through; lets a stream be handed on under this type.
 */
public class InputStreamWrapper extends FilterInputStream {

    public InputStreamWrapper(InputStream in) {
        // Every call passes to the wrapped stream, and close closes it too.
        super(in);
    }
}
