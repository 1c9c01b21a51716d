package com.amazon.ebook.framework.gui.menu;

import com.amazon.ebook.framework.gui.foundation.KWindow;
import com.amazon.ebook.framework.gui.foundation.Widget2;

import java.awt.Graphics;

/**
 * A Painter bound to one window; paintItem and updateItem draw on that window's graphics.
 */
public abstract class ItemRenderer implements Painter {
    protected final KWindow window;

    /**
     * Creates a live component painter that renders itself on the specified GUI
     * window.
     * 
     * @param window
     *            the window on which this painter renders itself
     */
    public ItemRenderer(KWindow window) {
        this.window = window;
    }

    public void paintItem(Widget2 i) {
        // Takes a fresh graphics from the window on each call.
        paint(window.getGraphics(), i);
    }

    public void updateItem(Widget2 i) {
        update(window.getGraphics(), i);
    }

    /** Redraws an item as it now stands: focused or not. */
    public void repaintItem(Widget2 i) {
        if (i.hasFocus())
            paintItem(i);
        else
            updateItem(i);
    }

    public void paint(Graphics g, Widget2 i) {
        onFocusGained(g, i);
    }

    public void update(Graphics g, Widget2 i) {
        onFocusLost(g, i);
    }

}
