package com.amazon.ebook.framework.gui.menu;

import com.amazon.ebook.framework.gui.foundation.Widget2;

/**
 * A top-level controller for a menu shown using a single line cursor and having
 * a horizontal or vertical support.
 * 
 */
public class DirectionalCursorHandler extends BaseCursorHandler {
    /**
     * With horizontal true, ey drives movement, otherwise ex does.
     */
    protected boolean horizontal; // when set, the vertical component drives the cursor

    public DirectionalCursorHandler(boolean iHoriz) {
        super(0);
        horizontal = iHoriz;
        return;
    }

    public synchronized boolean moveCursor(int ex, int ey, int repeat) {
        int exe;

        // nothing to move over
        if (items == null || items.length < 1)
            return false;

        // get the correct exe value
        exe = horizontal ? ey : ex;

        if (exe < 0) {
            return moveBackward();
        }
        if (exe > 0) {
            // more() moves forward.
            return more();
        }
        return false;
    }

    /** See superclass method. */
    public synchronized void setItems(Widget2[] components) {

        super.setItems(components);
        controller.paintCurrent();
    }

    /** See superclass method. */
    public synchronized void reset() {
        index = 0;
    }

    /**
     * Seeks the enabled item before the currently selected item, going
     * backward, and makes it the active item.
     */
    protected boolean moveBackward() {
        int offset;

        // See if we can scroll back another element
        int i = index;
        if (i > 0) {
            // Integer.MAX_VALUE from searchEnabled means no enabled item was found in that
            // direction.
            offset = searchEnabled(-1);
            if (offset == Integer.MAX_VALUE)
                return false;
            shiftSelection(offset);
            return true;
        }
        return false;
    }

    /**
     * Seeks the enabled item after the currently selected item, going
     * forward, and makes it the active item.
     */
    protected boolean more() {
        int offset;

        // See if we can scroll ahead an element
        int i = index;
        // Index -1 is excluded here but not in moveBackward, where the i > 0 test already covers
        // it.
        if (i < items.length - 1 && index != -1) {
            offset = searchEnabled(1);
            if (offset == Integer.MAX_VALUE)
                return false;
            shiftSelection(offset);
            return true;
        }
        return false;
    }
}
