package com.amazon.ebook.framework.gui.menu;

/**
 * An Controller that moves a cursor based on scrolling between its superclass'
 * attached set of MenuComponents.
 * 
 */
public class LinearCursorHandler extends BaseCursorHandler {
    /** See superclass method. */
    public synchronized void setController(MenuController owner) {
        // Replaces the owning controller without any further setup.
        controller = owner;
        return;
    }

    /** See superclass method. */
    public synchronized boolean moveCursor(int ex, int ey, int repeat) {
        // Unlike the other handlers, this one reports every event as consumed, even on an empty
        // list or a failed move.
        if (items == null || items.length < 1)
            return true;
        if (ey < 0) {
            moveToPrevious();
            return true;
        }
        if (ey > 0) {
            moveToNext();
            return true;
        }

        return true;
    }

    public synchronized void reset() {
        // Resets the cursor to the first item without repainting.
        index = 0;
    }

    /**
     * Seeks the item immediately before the currently selected item, going
     * backward, and makes it the active item.
     */
    protected void moveToPrevious() {
        // Steps exactly one item, disabled or not, and stops at the ends.
        if (index > 0) {
            shiftSelection(-1);
        }
    }

    /**
     * Seeks the item immediately after the currently selected item, going
     * forward, and makes it the active item.
     */
    protected void moveToNext() {
        if (index < items.length - 1) {
            shiftSelection(1);
        }
    }
}
