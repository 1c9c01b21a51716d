package com.amazon.ebook.framework.gui.menu;

import com.amazon.ebook.framework.gui.foundation.KWindow;
import com.amazon.ebook.framework.gui.foundation.MenuItem;
import com.amazon.ebook.framework.gui.foundation.TwoColumnMenu;
import com.amazon.ebook.framework.gui.foundation.Widget2;

import java.awt.Graphics;

/**
 * <p>
 * TwoColumnMenuRenderer is a subclass of <code>ItemRenderer</code> that sets
 * the focus state of items on a <code>TwoColumnMenu</code> and repaints them.
 * </p>
 */
public class TwoColumnMenuRenderer extends ItemRenderer {

    private TwoColumnMenu menu;

    /**
     * Construct a new TwoColumnMenuRenderer
     */
    public TwoColumnMenuRenderer(TwoColumnMenu menu) {
        // No window is given to the base class; all drawing goes through the menu's window.
        super(null);
        this.menu = menu;
    }

    /**
     * paint an item with focus
     * @param widget The item on the menu to be paint.
     */
    public void paintItem(Widget2 widget) {
        // The focus flag is set before the repaint so the item is drawn in its focused state.
        if (widget != null)
            widget.setFocused(true);
        repaintItem(menu.getWindow().getGraphics(), widget);
    }

    /**
     * paint an item without focus
     * @param widget The item on the menu to be paint.
     */
    public void updateItem(Widget2 widget) {
        if (widget != null)
            widget.setFocused(false);
        repaintItem(menu.getWindow().getGraphics(), widget);
    }

    /**
     * Called when the item gains focus. This implementation first
     * hands focus to the specified item, then repaints it.
     * 
     * @param g
     *            The <code>Graphics</code> object to paint on.
     * @param widget
     *            The item that is being focused.
     */
    public void onFocusGained(Graphics g, Widget2 widget) {
        // The Graphics argument is not used; the menu window's graphics are fetched each time.
        if (widget != null)
            widget.setFocused(true);
        repaintItem(menu.getWindow().getGraphics(), widget);
    }

    /**
     * @see ItemRenderer#onFocusLost(Graphics, Widget2)
     */
    public void onFocusLost(Graphics g, Widget2 widget) {
        if (widget != null)
            widget.setFocused(false);
        repaintItem(menu.getWindow().getGraphics(), widget);
    }

    /**
     * Draw the item on main menu in graphics
     */
    protected void repaintItem(Graphics g, Widget2 widget) {
        KWindow win = menu.getWindow();

        // While hidden nothing is drawn, but callers have already changed the focus flag, so a
        // later repaint shows the right state.
        if (!win.isVisible()) {
            return;
        }

        // Widgets must be MenuItems, or the cast throws ClassCastException.
        MenuItem item = (MenuItem) widget;
        menu.paintItem(g, item);

        win.flush(false);
    }
}
