/*
 * Anything that draws itself onto a given Graphics through paint.
 */
package com.amazon.ebook.framework.gui.foundation;

import java.awt.Graphics;

public interface Paintable
{

    public abstract void paint(Graphics g);
}
