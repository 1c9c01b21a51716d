package com.amazon.ebook.booklet.reader.plugin.ap.ui;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.Scrollable;
import javax.swing.SwingConstants;

/**
 * A scrollable panel that scrolls vertically in blocks only.
 */
public class LimitedScrollContentPane extends JPanel implements Scrollable {

    /** Each block scroll moves by 80% of the display. */
    private static double BLOCK_FRACTION = 0.8;

    // ----------- Implementation of Scrollable -----------------
    public Dimension getPreferredScrollableViewportSize() {
        return getPreferredSize();
    }

    public int getScrollableBlockIncrement( Rectangle visibleRect, int orientation, int direction) {
        // Each page moves 80% of the visible height, so a 600 pixel view scrolls 480 pixels and
        // keeps some overlap; horizontal scrolling gets 0.
        return orientation == SwingConstants.VERTICAL ? (int)(visibleRect.height * BLOCK_FRACTION) : 0;
    }

    public boolean getScrollableTracksViewportHeight() {
        return false; // If we have extra space, leave the components at the top.
    }

    public boolean getScrollableTracksViewportWidth() {
        return false;
    }

    public int getScrollableUnitIncrement( Rectangle visibleRect, int orientation, int direction) {
        // A unit increment of zero means arrow-style steps do not move the view; only block steps
        // scroll.
        return 0; // Should only allow the BLOCK FRACTION to scroll.
    }
}
