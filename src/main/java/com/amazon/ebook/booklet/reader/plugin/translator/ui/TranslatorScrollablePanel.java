package com.amazon.ebook.booklet.reader.plugin.translator.ui;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.Scrollable;
import javax.swing.SwingConstants;

/**
 * The panel of translated lines inside the text box's scroll pane: as wide as the viewport, so
 * it scrolls vertically only, a line (the first child's height) or a page at a time.
 */
public class TranslatorScrollablePanel extends JPanel implements Scrollable {

    public Dimension getPreferredScrollableViewportSize() {
        return getPreferredSize();
    }

    public int getScrollableUnitIncrement(Rectangle visibleRect, int orientation, int direction) {
        if (orientation == SwingConstants.VERTICAL && getComponentCount() > 0) {
            // The first line's height is used, at least 1, so a line scroll always moves even
            // before the children are laid out.
            return Math.max(1, getComponent(0).getHeight());
        }
        // Horizontal scrolling, or a panel with no lines, moves one pixel.
        return 1;
    }

    public int getScrollableBlockIncrement(Rectangle visibleRect, int orientation, int direction) {
        return orientation == SwingConstants.VERTICAL ? visibleRect.height : visibleRect.width;
    }

    public boolean getScrollableTracksViewportWidth() {
        // Tracking the viewport width keeps the panel from scrolling sideways.
        return true;
    }

    public boolean getScrollableTracksViewportHeight() {
        // The height is not tracked, so content taller than the viewport scrolls vertically.
        return false;
    }
}
