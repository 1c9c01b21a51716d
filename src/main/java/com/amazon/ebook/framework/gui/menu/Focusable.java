package com.amazon.ebook.framework.gui.menu;

import com.amazon.ebook.framework.gui.foundation.Widget2;

import java.awt.Graphics;

/**
 * <code>Focusable</code> is an interface for <code>ItemRenderer</code> response for
 * some focus change. 
 */
public interface Focusable {

    /**
     * Called when the selected item on the controller gains focus.
     * @param  g Graphics object for window
     * @param  widget The selected item that got the focus.
     */
    void onFocusGained(Graphics g, Widget2 widget);
    
    /**
     * Called when the selected item on the controller loses focus.
     * @param  g Graphics object for window
     * @param  widget The previously selected item.
     */
    void onFocusLost(Graphics g, Widget2 widget);

}
