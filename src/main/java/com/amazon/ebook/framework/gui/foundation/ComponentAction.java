package com.amazon.ebook.framework.gui.foundation;

import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Content of one MenuItem action slot, painted into the rectangle MenuItem computes for it; or,
 * given to a MenuItem as its owner, the action the item runs when selected.
 */
public interface ComponentAction extends Item, Owner
{

    /** Paints nothing unless the action shows in a slot of its item. */
    public default void paintAction(Graphics g, MenuItem item, Rectangle area) { }

    public default void onActionClicked(MenuItem item, int index) { handleEvent(item, index); }

    /** Runs the action for the component that was clicked (index: which one, if several are shown). */
    public default void handleEvent(UIComponent component, int index) { }

    /** As the owner of a menu item, the action runs when the item is selected. */
    public default void onSelect(Widget2 source, int param) { handleEvent(source, param); }
}
