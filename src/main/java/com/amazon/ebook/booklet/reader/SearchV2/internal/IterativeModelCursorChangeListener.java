package com.amazon.ebook.booklet.reader.SearchV2.internal;

import java.util.EventListener;

/**
 * This listener takes the model's own cursor event.
 */
public interface IterativeModelCursorChangeListener extends EventListener {

        /**
         * Notifies all that the cursor has changed.
         */
        void cursorChanged(final IterativeModelCursorChangeEvent evt);
}
