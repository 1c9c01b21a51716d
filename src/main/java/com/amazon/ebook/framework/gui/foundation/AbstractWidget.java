/*
 * Base for widgets that keeps a bounds rectangle, foreground and background colors read from a
 * resource bundle, a visibility flag, a border flag and a parent container. paint is a template:
 * it skips hidden or zero-sized widgets, draws the border only when the flag is set, and then
 * hands the rest to the subclass through paintContent. getLocationOnScreen adds this widget's
 * bounds offset to each parent's location, recursing up the chain of containers.
 */
package com.amazon.ebook.framework.gui.foundation;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ResourceBundle;

public abstract class AbstractWidget implements Widget
{
	protected Rectangle bounds = null;
	protected Color backgroundColor;
	protected Color foregroundColor;
	protected boolean visible = true;
	protected Container2 parent = null;

	// CONTROLLER FLAGS
	protected boolean borderVisible = false;

	public AbstractWidget ()
	{
		// The constructor allocates bounds once, and setBounds later writes into this same object.
		bounds = new Rectangle ();
		ResourceBundle rb = ResourceBundle.getBundle
			(
			"com.amazon.ebook.framework.resources.FoundationResources"
			);
		foregroundColor = (Color) rb.getObject ("widget.foreground.color");
		backgroundColor = (Color) rb.getObject ("widget.background.color");

	}

	public void paint (Graphics g)
	{
		// A zero width or height means nothing can show, so neither the border nor the content is
		// drawn.
		if ((!isVisible ()) || bounds.width == 0 || bounds.height == 0)
			return;
		if (borderVisible)
			drawBorder (g);
		paintContent (g);
	}

	/** Draws the widget (paint). */
	public void draw (Graphics g)
	{
		paint (g);
	}

	protected abstract void drawBorder (Graphics g);
	protected abstract void paintContent (Graphics g);
	public abstract Dimension getPreferredSize (Graphics g);

	public final void setBounds (Rectangle r)
	{
		if (r == null)
			return;
		setBounds (r.x, r.y, r.width, r.height);
	}

	public void setBounds (int x, int y, int w, int h)
	{
		bounds.x = x;
		bounds.y = y;
		bounds.width = w;
		bounds.height = h;
	}

	public Rectangle getBounds ()
	{
		// Returns a copy, so callers cannot move the widget by editing the result.
		return new Rectangle (bounds);
	}

	public Color getBackgroundColor ()
	{
		return backgroundColor;
	}

	public Color getForegroundColor ()
	{
		return foregroundColor;
	}

	public void setBackgroundColor (Color c)
	{
		if (c == null)
			return;
		backgroundColor = c;
	}

	public void setForegroundColor (Color c)
	{
		if (c == null)
			return;
		foregroundColor = c;
	}

	public boolean isVisible ()
	{
		return visible;
	}

	public void setVisible (boolean b)
	{
		visible = b;
	}

	public void setBorderVisible (boolean b)
	{
		borderVisible = b;
	}

	public String toString ()
	{
		return "Widget";
	}

	public final void setParent (Container2 c)
	{
		parent = c;
	}

	public final Container2 getParent ()
	{
		return parent;
	}

	public int clampToHeight (int y)
	{
		if (bounds == null) return 0;
		// Caps y at the widget height: with height 40, y 55 gives 40 and y 12 stays 12, while
		// values below zero pass through unchanged.
		if (y <= bounds.height) return y;
		return bounds.height;
	}

	public Point getLocationOnScreen ()
	{
		Container2 parent = getParent ();
		Rectangle bounds = getBounds ();

		if (parent == null)
			return new Point (bounds.x, bounds.y);

		Point parentLoc = parent.getLocationOnScreen ();
		if (parentLoc == null)
			parentLoc = new Point (0, 0);

		// For a parent at (10, 20) and bounds at (5, 5), the result is (15, 25).
		parentLoc.translate (bounds.x, bounds.y);
		return parentLoc;
	}
}
