package com.amazon.ebook.booklet.reader.SearchV2.internal;

import com.amazon.agui.swing.ListCursorChangeEvent;

import java.util.EventListener;

/**
 * This listener takes the widget library's ListCursorChangeEvent rather than
 * IterativeModelCursorChangeEvent.
 */
public interface ModelCursorChangeListener extends EventListener {

    /**
     * Notifies all that the cursor has changed.
     */
    void cursorChanged(final ListCursorChangeEvent evt);
}
