/*
 * Reader exception tagged with the inherited CLIPPING_SAVE_ERROR code, with an optional message,
 * raised when a clipping cannot be saved.
 */
package com.amazon.ebook.booklet.reader.plugin.clippings;

import com.amazon.ebook.booklet.reader.sdk.ReaderException;

/**
 * Thrown when a clipping cannot be saved.
 */
public class ClippingSaveException extends ReaderException {

    public ClippingSaveException() {
        super(CLIPPING_SAVE_ERROR);
    }
    
    public ClippingSaveException(String m) {
        super(CLIPPING_SAVE_ERROR, m);
    }

}
