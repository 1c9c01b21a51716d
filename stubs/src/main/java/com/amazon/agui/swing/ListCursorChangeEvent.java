// Stand-in for the device toolkit's event of a cursor move in an indexed list model.
package com.amazon.agui.swing;

import java.util.EventObject;

/**
 * The move of the cursor of an indexed list model.
 */
public class ListCursorChangeEvent extends EventObject {

    private final int oldCursor;
    private final int newCursor;

    public ListCursorChangeEvent(Object source, int oldCursor, int newCursor) {
        super(source);
        this.oldCursor = oldCursor;
        this.newCursor = newCursor;
    }

    public int getOldCursor() {
        return oldCursor;
    }

    public int getNewCursor() {
        return newCursor;
    }
}
