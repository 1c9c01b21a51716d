package com.amazon.ebook.framework.gui.menu;

import com.amazon.ebook.framework.gui.foundation.KWindow;
import com.amazon.ebook.framework.gui.foundation.Widget2;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.ResourceBundle;

/**
 * <p>
 * Renderer that draws a rectangle around the focused item, with a thickness
 * taken from the foundation resources.
 * </p>
 */
public class OutlineRenderer extends ItemRenderer {

    protected int thickness;

    /**
     * Called to create a new OutlineRenderer for a specific window.
     * 
     * @param window
     *            The KWindow to paint on.
     */
    public OutlineRenderer(KWindow window) {
        super(window);

        // A missing bundle or key throws MissingResourceException. A value that is not an Integer
        // throws ClassCastException.
        ResourceBundle bundle = ResourceBundle
                .getBundle("com.amazon.ebook.framework.resources.FoundationResources");
        this.thickness = ((Integer) bundle
                .getObject("outline.selectable.drawing.thickness"))
                .intValue();
    }

    /**
     * @see ItemRenderer#onFocusGained(Graphics, Widget2)
     */
    public void onFocusGained(Graphics g, Widget2 widget) {
        // Unlike the other renderers, this draws on the Graphics it is given and marks nothing
        // dirty or flushed.
        paintOutline(g, widget, Color.black);
    }

    /**
     * @see ItemRenderer#onFocusLost(Graphics, Widget2)
     */
    public void onFocusLost(Graphics g, Widget2 widget) {
        paintOutline(g, widget, Color.white);
    }

    /**
     * Draws an outline for the element.
     * 
     * @param g
     * @param widget
     */
    protected void paintOutline(Graphics g, Widget2 widget, Color c) {
        g.setColor(c);

        Rectangle r = widget.getBounds();
        // Example: thickness 2, bounds (10,10) 50x20 gives left 8, top 8, width 52, height 22. The
        // bars are top (8,8) 52x2, left (8,10) 2x22, right (60,8) 2x22 and bottom (10,30) 52x2.
        // Together they form a closed frame from (8,8) to (61,31).
        int left = r.x - this.thickness;
        int top = r.y - this.thickness;
        int width = r.width + this.thickness;
        int height = r.height + this.thickness;

        g.fillRect(left, top, width, this.thickness); // Top
        g.fillRect(left, top + this.thickness, this.thickness, height); // Left
        g.fillRect(left + width, top, this.thickness, height); // Right
        g.fillRect(left + this.thickness, top + height, width, this.thickness); // Bottom
    }

    /**
     * The white pass on focus loss covers the old frame only if the thickness has not changed
     * since it was drawn.
     */
    protected void setThickness(int val) {
        this.thickness = val;
    }
}
