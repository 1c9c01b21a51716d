package com.amazon.ebook.framework.gui.foundation;

import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Content of one MenuItem action slot, painted into the rectangle MenuItem computes for it.
 */
public interface ComponentAction extends Item
{

    public abstract void paintAction(Graphics g, MenuItem item, Rectangle area);

    public abstract void onActionClicked(MenuItem item, int index);
}
