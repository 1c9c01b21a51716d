package com.amazon.ebook.framework.gui.overlays;

import com.amazon.ebook.framework.gui.foundation.AbstractWidget2;
import com.amazon.ebook.framework.gui.foundation.Actionable;
import com.amazon.ebook.util.kgt.ScreenHolder;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Base of the inputs shown in a MultipleChoiceWindow, drawing a focus bar.
 */
public abstract class ActionBase extends AbstractWidget2
{
	/**
	 * Stays null until setChoiceWindow is called. getGraphics, setNeedsRepaint and setWindowBounds
	 * all dereference it.
	 */
	private MultipleChoiceWindow choiceWindow = null;

	/** Flag indicating if the bar should be highlighted when focus is attained. Defaults to true. */
	protected boolean highlightOnFocus = true;

	/**
	 * How far in from the left the focus bar starts.
	 */
	private static final int LEFT_INSET = 61;

	/**
	 * Distance between the top of the widget and the focus bar.
	 */
	private static final int DEFAULT_OFFSET = 60;

	/**
	 * How far from the right should the bar stop.
	 */
	private static final int RIGHT_INSET = -39;

	/**
	 * The height of the focus bar.
	 */
	private static final int BAR_HEIGHT = 9;

	/**
	 * Specifies the gap between the top of the Action and the focus bar. Default to
	 * be fine for most cases but can be overridden if need be.
	 */
	protected int topOffset = DEFAULT_OFFSET;

	/**
	 * Overriding this to do nothing.
	 */
	protected void drawBorder(Graphics graphics)
	{
		// Draws nothing in the base.
	}

	/**
	 * Overriding this to do nothing.
	 */
	public Dimension getPreferredSize(Graphics graphics)
	{
		// Callers must handle a null preferred size.
		return null;
	}

	/** Whether the item must be filled in; not by default. */
	public boolean isRequired()
	{
		return false;
	}

	/**
	 * Returns false by default.
	 */
	public boolean reset()
	{
		return false;
	}

	/**
	 * Paints the focus bar, black if the widget is focused and highlighting is enabled, white otherwise.
	 * 
	 * @param graphics The graphics object.
	 */
	protected void paintFocusHighlight(Graphics graphics)
	{
		// Get the bounds of this widget
		Rectangle bounds = this.getBounds();

		// Both branches draw the bar. Drawing it white over the same rectangle erases a black bar
		// left from an earlier focus.
		if (hasFocus() && highlightOnFocus)
		{
			// On a 600-pixel-wide screen the bar is 600 - 61 - 39 = 500 pixels long and 9 high. It
			// starts 61 pixels right of the widget's x and topOffset pixels below its y.
			paintBar(graphics, Color.BLACK, bounds);
		}
		else
		{
			// Paint the bar in white color so that it seems like the bar is by default there but really isn't.
			paintBar(graphics, Color.WHITE, bounds);
		}
	}

	/**
	 * Paints the bar onto graphics for the given color.
	 * 
	 * @param graphics The graphics to paint on.
	 * @param color The color to paint the bar for.
	 */
	protected void paintBar(Graphics graphics, Color color, Rectangle bounds)
	{
		// Set the appropriate color. Indicate the widget is focused.
		graphics.setColor(color);

		// Bar length from the screen width and the insets
		int barLength = (ScreenHolder.getInstance().getScreen().getWidth()) - (LEFT_INSET) + (RIGHT_INSET);

		// Paint the focus bar with aforementioned widths and heights.
		graphics.fillRect(bounds.x + LEFT_INSET, bounds.y + topOffset, barLength, BAR_HEIGHT);
	}

	/** Whether the item holds secret input; none by default. */
	public boolean isSecure()
	{
		return false;
	}

	/** Empty input is allowed unless the item is required. */
	public boolean isEmptyAllowed()
	{
		return !isRequired();
	}

	/** Whether paintContent draws the focus bar. */
	protected boolean paintFocus = true;

	protected void paintContent(Graphics graphics)
	{
		paintItem(graphics);
	}

	/** Paints the item; the base draws the focus bar. */
	protected void paintItem(Graphics graphics)
	{
		paintFocusHighlight(graphics);
	}

	/** Key handlers of the choice window: true closes it. The base handles none. */
	public boolean handleSelect()
	{
		return false;
	}

	public boolean handleLeft()
	{
		return false;
	}

	public boolean handleRight()
	{
		return false;
	}

	/** Marks an area of the choice window for the next display update. */
	protected void repaintRegion(Rectangle area)
	{
		choiceWindow.updateArea(area);
	}

	/** Updates the choice window on the display; full refreshes the whole panel. */
	protected void updateDisplay(boolean full)
	{
		choiceWindow.setFullRefresh(full);
		choiceWindow.flush(full);
	}

	public MultipleChoiceWindow getChoiceWindow()
	{
		return choiceWindow;
	}

	public void setChoiceWindow(MultipleChoiceWindow choiceWindow)
	{
		this.choiceWindow = choiceWindow;
	}

	/**
	 * Delegate to choice window.
	 */
	public Graphics getGraphics()
	{
		return choiceWindow.getGraphics();
	}

	/**
	 * Delegate to choice window.
	 */
	public void setNeedsRepaint(boolean needsRepaint)
	{
		choiceWindow.setNeedsRepaint(needsRepaint);
	}

	/**
	 * Delegate to choice window.
	 */
	public void setWindowBounds(Rectangle bounds)
	{
		choiceWindow.setWindowBounds(bounds);
	}

	protected void repaintFocus()
	{
		// Draws straight onto the choice window's graphics, then clears its repaint flag so this
		// partial draw is not followed by a full repaint.
		paintFocusHighlight(getGraphics());
		setNeedsRepaint(false);
	}

	/**
	 * Sets whether or not the focus bar should be drawn when the
	 * widget is selected.
	 *
	 * @param highlight <code>true</code> to show the bar when the
	 * widget is focused. <code>false</code> to hide the bar on focus.
	 */
	public void setHighlightOnFocus(boolean highlight)
	{
		highlightOnFocus = highlight;
	}

	/**
	 * Callers must handle null, which means no actions.
	 */
	public Actionable.Action[] getActions()
	{
		// No default action
		return null;
	}
}
