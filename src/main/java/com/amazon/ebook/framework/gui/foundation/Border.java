/*
 * Reports the insets a border reserves and paints it into a rectangle.
 */
package com.amazon.ebook.framework.gui.foundation;

import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

public interface Border {
	public Insets getInsets();
    public void paintBorder(Graphics g, Rectangle b);
}
