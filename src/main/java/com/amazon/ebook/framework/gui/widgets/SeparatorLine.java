package com.amazon.ebook.framework.gui.widgets;

import com.amazon.ebook.framework.gui.foundation.Border;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.ResourceBundle;

/**
 * Creates and handles an object to implement a separator line.
 * 
 */
public class SeparatorLine implements Border {

	/**
	 * The top of the item list
	 */
	public final static int TOP = 0;

	/**
	 * The bottom of the item list
	 */
	public final static int BOTTOM = 1;

	/** The specific location */
	private int position;

	/** The left margin value */
	private int leftMargin;

	/** The right margin value */
	private int rightMargin;

	/** The insets value */
	private Insets insets;

	/**
	 * Constructs a {@link SeparatorLine}object
	 */
	public SeparatorLine() {
		// Margins and insets come from the resources; the default position is BOTTOM.
		final ResourceBundle rb = ResourceBundle
				.getBundle("com.amazon.ebook.framework.resources.WidgetsResources");
		leftMargin = ((Integer) rb.getObject("ppi.border.left.margin")).intValue();
		rightMargin = ((Integer) rb.getObject("ppi.border.right.margin")).intValue();
		insets = (Insets)rb.getObject("ppi.border.insets");
		position = BOTTOM;
	}

	/**
	 * Constructs a {@link SeparatorLine}object
	 * 
	 * @param pos
	 *			Position of the line 0 for top and 1 for bottom
	 */
	public SeparatorLine(final int pos) {
		// this() loads the margins and insets first; any position other than TOP draws at the
		// bottom.
		this();
		position = pos;
	}

	/**
	 * Paints the separator line.
	 * 
	 * @param g
	 *			The Graphics to use to paint the border
	 * @param bounds
	 *			The Rectangle for the bounds of the item
	 */
	public void paintBorder(final Graphics g, final Rectangle bounds) {

		// Set color to black
		g.setColor(Color.black);

		// determine y value based on position
		int y = (position == TOP) ? 1 : bounds.height - 1;

		// The line is one pixel below the top or on the last row, inset by the margins: width 200
		// with margins of 10 runs from x + 10 to x + 189.
		g.drawLine(bounds.x + leftMargin, bounds.y + y, bounds.x + bounds.width - 1 - rightMargin, bounds.y + y);
	}

	/**
	 * Returns the insets of the border.
	 * 
	 * @return the insets of the border.
	 */
	public Insets getInsets() {
		return insets;
	}

}
