/*
 * Event that carries only its source and is handed to
 * IterativeModelCursorChangeListener.cursorChanged.
 */
package com.amazon.ebook.booklet.reader.SearchV2.internal;

import java.util.EventObject;

public class IterativeModelCursorChangeEvent extends EventObject {

    public IterativeModelCursorChangeEvent(Object source) {
        super(source);
    }
}
