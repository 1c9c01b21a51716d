package com.amazon.ebook.framework.gui.foundation;

import com.amazon.ebook.framework.gui.event.SelectionListener;

import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * A widget that tells a SelectionListener when its selection changes and redraws itself in its
 * parent container.
 */
public abstract class SelectableWidget extends AbstractWidget2 {

    /** The AWT component the widget is shown in, when it is not in a KWindow; may be null. */
    protected java.awt.Component awtComponent;

    private SelectionListener selectionListener;

    public void setSelectionListener(SelectionListener listener) {
        selectionListener = listener;
    }

    public SelectionListener getSelectionListener() {
        return selectionListener;
    }

    /** Draws the widget now (paint). */
    public void paintWidget(Graphics g) {
        // Draws at once with the given graphics, unlike redraw, which leaves the drawing to the
        // parent.
        paint(g);
    }

    /** Asks the parent to repaint the widget's area. */
    public void redraw() {
        Container2 parent = getParent();
        // A widget without a parent repaints nothing.
        if (parent != null) {
            Rectangle b = getBounds();
            // Only the widget's own bounds are passed, so the rest of the parent is not redrawn.
            parent.repaint(0, b.x, b.y, b.width, b.height);
        }
    }

    /** The content changed: redraw. */
    public void refresh() {
        redraw();
    }

    /** Whether the widget is drawing straight to its window now; plain widgets ignore it. */
    protected void setDrawing(boolean drawing) {
    }
}
