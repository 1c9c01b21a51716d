/*
 * Shows a label in a text area and reserves a strip below it for an underline and a focus cursor,
 * with their offsets, the thickness and the default font read from a resource bundle. paintContent
 * fills the background and paints the label into the text bounds. Then, only while enabled, it
 * draws the underline if that is switched on and the cursor if the field has focus. The text
 * bounds are cached and dropped whenever setBounds receives different values.
 */
package com.amazon.ebook.framework.gui.foundation;

import com.amazon.ebook.framework.gui.GraphicsUtil;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ResourceBundle;

public class UnderbarTextField extends AbstractWidget2
{
	private static final String resourceBundleName =
		"com.amazon.ebook.framework.resources.GUIResources";

	/**
	 * Draws the text and owns the font: setFont and getFont go straight to it.
	 */
	private final Button label;
	private Rectangle cachedTextBounds;
	private boolean underlineVisible = true;

	public UnderbarTextField (String label)
	{
		this (label, false, null);
	}

	public UnderbarTextField (String label, boolean isSelectable, Owner owner)
	{
		super (isSelectable, owner);
		this.label = new Button (label, false, false, null);
		this.label.setBorderVisible (false);
		this.label.setMargins (0, 0, 0, 0);

        ResourceBundle bundle = ResourceBundle.getBundle (resourceBundleName);
		Font font = (Font) bundle.getObject ("underbar_label.text.font.default");
		this.label.setFont (font);
	}

// PAINTABLE

	protected void drawBorder (Graphics g)
	{
	}

	protected void paintContent (Graphics g)
	{
		Rectangle bounds = getBounds ();
        g.setColor (getBackgroundColor ());
        g.fillRect (bounds.x, bounds.y, bounds.width, bounds.height);

        paintLabel (g);

        if (isEnabled ())
		{
	        if (underlineVisible) paintUnderline (g);

			if (hasFocus ()) paintCursor (g);
		}
	}

	protected void paintLabel (Graphics g)
	{
		label.setEnabled (isEnabled ());
		// Label bounds are reset on every paint, so the label follows any change of the widget's
		// bounds.
		label.setBounds (getTextBounds ());
		label.paint (g);
	}

    protected void paintUnderline (Graphics g)
    {
    	Point underlinePosition = getUnderlinePosition ();
    	// The underline ends one pixel short of x plus width, so it covers exactly the widget's
    	// width.
    	GraphicsUtil.drawUnderline (g, underlinePosition.x,
    		underlinePosition.x + getBounds ().width - 1,
    		underlinePosition.y, getForegroundColor ());
    }

    private void paintCursor (Graphics g)
    {
    	Point cursorPosition = getCursorPosition ();
    	g.setColor (getForegroundColor ());
    	// The cursor is filled across the full widget width, below the text area.
    	g.fillRect (cursorPosition.x, cursorPosition.y,
    		getBounds ().width, getCursorThickness ());
    }

    public Dimension getPreferredSize (Graphics g)
    {
    	label.setFont (getFont ());
    	Dimension textSize = label.getPreferredSize (g);
    	// For example, a label 20 pixels high with a cursor offset of 2 and a thickness of 3
    	// yields a preferred height of 25.
    	textSize.height += getCursorOffset () + getCursorThickness ();
    	return textSize;
    }

// BOUNDS

    public void setBounds (int x, int y, int width, int height)
	{
		final Rectangle existingBounds = getBounds ();

		final boolean boundsHaveIndeedChanged =
			existingBounds.x != x
			|| existingBounds.y != y
			|| existingBounds.width != width
			|| existingBounds.height != height
		;

		// Unchanged bounds return early, keeping the cached text bounds.
		if (!boundsHaveIndeedChanged) return;

		super.setBounds (x, y, width, height);

		cachedTextBounds = null;
	}

// FONT

    public void setFont (Font font)
    {
    	label.setFont (font);
    }

    public Font getFont ()
    {
    	return label.getFont ();
    }

// NON-WIDGET METHODS

    public void setUnderlineVisible (boolean value)
    {
    	underlineVisible = value;
    }

	private Rectangle getTextBounds ()
	{
		if (cachedTextBounds == null)
		{
			final Rectangle bounds = getBounds ();

			// The text area is the widget minus the cursor strip: a widget 30 high with thickness
			// 3 and offset 2 gives a text area 25 high.
			final int height = bounds.height
				- getCursorThickness () - getCursorOffset ();

			cachedTextBounds =
				new Rectangle (bounds.x, bounds.y, bounds.width, height);
		}

		return new Rectangle (cachedTextBounds); // defensive copy
	}

    private Point getUnderlinePosition ()
    {
        final Rectangle textBounds = getTextBounds ();

    	final int underbarAndTextboxOffset = ((Integer) ResourceBundle
            .getBundle (resourceBundleName)
            .getObject ("underbar_label.underline.and.textbox.offset")
        ).intValue ();

    	final int x = textBounds.x;
    	// Both the underline and the cursor sit below the text area's bottom edge, each shifted by
    	// its own offset from the bundle.
    	final int y =
    		textBounds.y + textBounds.height + underbarAndTextboxOffset;

    	return new Point (x, y);
    }

    private Point getCursorPosition ()
    {
        final Rectangle textBounds = getTextBounds ();

    	final int x = textBounds.x;
    	final int y =
    		textBounds.y + textBounds.height + getCursorOffset ();

    	return new Point (x, y);
    }

    private int getCursorOffset ()
    {
    	return ((Integer) ResourceBundle
            .getBundle (resourceBundleName).getObject
            ("underbar_label.cursor.and.textbox.offset")
        ).intValue ();
    }

    private int getCursorThickness ()
    {
    	return ((Integer) ResourceBundle
            .getBundle (resourceBundleName).getObject
            ("underbar_label.cursor.thickness")
        ).intValue ();
    }

// ACTIONABLE

	public Actionable.Action [] getActions ()
	{
		return new Actionable.Action []
		{
			new Actionable.Action (label.getName ())
		};
	}
}
