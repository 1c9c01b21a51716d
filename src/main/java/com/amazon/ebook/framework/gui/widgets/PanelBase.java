package com.amazon.ebook.framework.gui.widgets;

import com.amazon.ebook.framework.gui.foundation.Owner;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;

/**
 * PanelBase is the base class of the panels contained in a CyclicState. Implementing
 * classes report the state of the panel, paint its content and may handle keys
 * passed to it through <code>handleKey()</code>.
 */
public abstract class PanelBase {

    /**
     * This class never assigns pageHost; until a subclass or its state sets it, getHost returns
     * null.
     */
    protected CyclicState pageHost;

    /**
     * This method reports on the activity status of this panel.
     *
     * @return true if the panel is active, otherwise false.
     */
    public abstract boolean isActive();

    /**
     * This method returns the bounds of this panel, when implied by extending classes.
     *
     * @return the outmost rectangular bounds of the panel
     */
    public abstract Rectangle getContentBounds();
    /**
     * This method reports on the visibility of this panel.
     *
     * @return true if visible, otherwise false.
     */
    public abstract boolean isVisible();

    /**
     * getTitle returns the title of this panel.
     *
     * @return the title.
     */
    public abstract String getTitle();

    /**
     * This method reports on the focusability of this panel.
     *
     * @return true if focusable, otherwise false.
     */
    public abstract boolean isFocusable();

    /**
     * paintContent paints the content of this panel.
     *
     * @param g a Graphics object representing the context required to draw all components
     */
    public abstract void paintContent(Graphics g);

    /**
     * This method reports on the editability of this panel.
     *
     * @return true if the panel is editable, otherwise false.
     */
    public abstract boolean isEditable();

    /**
     * This method reports on the selection of this panel.
     *
     * @return true if the this panel is currently selected, otherwise false
     */
    public abstract boolean isSelected();

    /**
     * handleKey() allows for the passing of the user parameter and the KeyEvent to the panel.
     * Does nothing by default.
     *
     * @param keyString the user parameter
     * @param ke        KeyEvent to be passed to keyHandler method
     */
    public void handleKey(final String keyString, final KeyEvent ke) {
        //empty
    }

    /**
     * This method reports on the expanded status of this panel.
     *
     * @return true if the panel is expanded, otherwise false.
     */
    public abstract boolean isExpanded();

    /**
     * transformText allows each panel implementing this method to provide a transformation on
     * the text of the panel. By default the text is returned unchanged.
     *
     * @param text the current text of the panel (passed by the panel)
     * @return the transformed text
     */
    public String transformText(final String text) {
        return text;
    }

    /**
     * This method reports on the emptiness of this panel.
     *
     * @return true if the panel is empty, otherwise false.
     */
    public abstract boolean isEmpty();

    /**
     * handleSelection provides a method to handle the processing of the panel when highlighted.
     *
     * @param annotatable a flag passed by the caller.
     * @param selectedIndex the value of the selected panel.
     *
     * @return true if selected, otherwise false.
     */
    public abstract boolean handleSelection(boolean annotatable, final int selectedIndex);

    /**
     * Returns whether the panel wants to handle input events itself.
     *
     * @return false by default.
     */
    public boolean isInteractive() {
        return false;
    }


    /**
     * Return the object to give this input event to.
     *
     * @return null by default
     */
    public Owner getListener() {
        // A null listener means no object takes the input, so callers must check for it before
        // dispatching.
        return null;
    }


    /**
     * getHost returns the state in which this panel is contained.
     *
     * @return pageHost which is the state containing this panel.
     */
    public CyclicState getHost() {
        return this.pageHost;
    }


    /**
     * paintBackground paints a rectangle over the clip bounds in the background
     * color, and calls paintTopBar to add the top bar to this panel.
     *
     * @param g a Graphics object representing the context required to draw all components
     */
    protected void paintBackground(final Graphics g) {
        // The Graphics must have a clip set; getClipBounds returns null when there is none.
        final Rectangle rect = g.getClipBounds();

        g.setColor(ColorScheme.BACKGROUND);
        g.fillRect(rect.x, rect.y, rect.width, rect.height);

        // The top bar is painted after the fill so the background does not cover it.
        paintTopBar(g);
    }

    /**
     * paintTopBar paints the panel's topbar at the top of the screen.
     *
     * @param g a Graphics object
     */
    private void paintTopBar(final Graphics g) {
        g.setColor(ColorScheme.TOP_BAR);
        // The bar is a fixed 600 by 5 strip at the origin, regardless of the clip and of
        // getPanelBounds.
        g.fillRect(0, 0, 600, 5);
    }

    protected Rectangle getPanelBounds() {
        // Returns a new Rectangle on every call, so callers may modify it without affecting other
        // panels.
        return new Rectangle(120, 16, 427, 36);
    }
}
