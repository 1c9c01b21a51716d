package com.amazon.ebook.framework.gui.foundation;

import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

/**
 * An empty border useful for leaving space between widgets or
 * using an empty area as a selection border.
 */
public class EmptyBorder implements Border {
	/**
	 * One shared zero inset object is returned to every caller.
	 */
	private static final Insets EMPTY_INSETS = new Insets(0, 0, 0, 0);	
			
	public EmptyBorder() {}
	public Insets getInsets() { return EMPTY_INSETS; }	
	/**
	 * Paints nothing; the border only contributes zero insets.
	 */
	public void paintBorder(Graphics g, Rectangle b){}
}
