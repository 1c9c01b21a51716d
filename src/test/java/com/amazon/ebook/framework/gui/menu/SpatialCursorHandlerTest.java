/*
 * Checks that SpatialCursorHandler.moveCursor moves the selection to the neighbouring item in the
 * direction of its first two arguments. The items form a 2x2 grid of equal 100x50 widgets, and the
 * third argument is always 0.
 */
package com.amazon.ebook.framework.gui.menu;

import static org.junit.Assert.assertEquals;

import com.amazon.ebook.framework.gui.foundation.PositionedWidget;
import com.amazon.ebook.framework.gui.foundation.Widget2;
import org.junit.Test;

public class SpatialCursorHandlerTest {

    /** Two rows of two items, the cursor on the top left one. */
    private static SpatialCursorHandler grid() {
        SpatialCursorHandler h = new SpatialCursorHandler();
        // Indices run row by row: 0 at (0,0), 1 at (100,0), 2 at (0,50), 3 at (100,50). The items
        // touch with no gaps.
        h.items = new Widget2[] {new PositionedWidget(0, 0, 100, 50, true, null),
            new PositionedWidget(100, 0, 100, 50, true, null),
            new PositionedWidget(0, 50, 100, 50, true, null),
            new PositionedWidget(100, 50, 100, 50, true, null)};
        h.index = 0;
        return h;
    }

    @Test
    public void leftAndRightMoveToTheItemBeside() {
        SpatialCursorHandler h = grid();
        // One step right from index 0 reaches index 1, and one step left brings it back.
        h.moveCursor(1, 0, 0);
        assertEquals(1, h.getSelectedIndex());
        h.moveCursor(-1, 0, 0);
        assertEquals(0, h.getSelectedIndex());
    }

    @Test
    public void downAndUpMoveToTheItemBelowAndAbove() {
        SpatialCursorHandler h = grid();
        // One step down skips a whole row, from 0 to 2, since each row holds two items.
        h.moveCursor(0, 1, 0);
        assertEquals(2, h.getSelectedIndex());
        h.moveCursor(0, -1, 0);
        assertEquals(0, h.getSelectedIndex());
    }
}
