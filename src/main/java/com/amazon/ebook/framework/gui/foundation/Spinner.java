package com.amazon.ebook.framework.gui.foundation;

import com.amazon.ebook.framework.gui.GraphicsUtil;
import com.amazon.ebook.framework.gui.UIImageFactory;
import com.amazon.ebook.framework.gui.event.KeyEventHandler;
import com.amazon.ebook.framework.service.media.Accessibility;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

/**
 * A spinner widget with a fixed size value box and up/down arrows at the top/bottom.
 *
 * Built-in behavior when the spinner has focus -
 *     + page up key selects the next value
 *     + page down key selects the previous value
 *
 * The enter key toggles the open state. Other key events are passed to the value
 * selector, which by default selects the value starting with the typed characters.
 */
public class Spinner extends AbstractWidget2 implements Owner, SpinnerModel.SpinnerModelListener, KeyEventHandler, Actionable
{
	private static final String resourceBundleName =
		"com.amazon.ebook.framework.resources.GUIFoundationSpinnerResources";

	protected final SpinnerModel model; // readonly
	protected KeyEventHandler valueSelector;

	protected int cachedValueWidth = -1;
	protected Button valueBox;
	protected Rectangle cachedBoxBounds;
	protected int preferredWidth = -1;
	private boolean open;
	private Font font;
	private KWindow window;

	public Spinner
	(
		boolean isSelectable, int width,
		SpinnerModel model, KWindow window
	)
	{
		// The spinner registers itself as a model listener and as its own owner.
		this.model = model;
		this.preferredWidth = width;
		this.window = window;
		this.model.addListener (this);

		setSelectable (isSelectable);
		setOwner (this);
	}

	public SpinnerModel getModel ()
	{
		return model;
	}

	/**
	 * Returns a value selector for key events. When null value selection is disabled.
	 */
	public KeyEventHandler getValueSelector ()
	{
		// Created lazily. After setValueSelector(null), a new prefix selector is created on the
		// next call, so selection can't stay disabled that way.
		if (valueSelector == null)
			valueSelector = new PrefixMatchingValueSelector (getModel ());

		return valueSelector;
	}

	public void setValueSelector (KeyEventHandler valueSelector)
	{
		this.valueSelector = valueSelector;
	}

	/**
	 * Returns the bounds of this spinner's value box. This does not include the
	 * up/down arrows above/below the value box.
	 */
	public Rectangle getBoxBounds ()
	{
		return getBoxBounds2 ();
	}

	protected void drawBorder (Graphics g)
	{
	}

	protected void paintContent (Graphics g)
	{
		final Rectangle bounds = getBounds ();
        g.setColor (getBackgroundColor ());
        g.fillRect (bounds.x, bounds.y, bounds.width, bounds.height);

        paintBox (g);

        // arrows are drawn only when there is focus
        if (hasFocus ())
        	paintArrows (g);
        else if (isEnabled ())
        	paintUnderline (g);
	}

	protected void paintArrows (Graphics g)
	{
		final Rectangle bounds = getBounds ();
        final ResourceBundle bundle = ResourceBundle.getBundle (resourceBundleName);

		final SpinnerModel model = getModel ();
		// Each arrow appears only if the model can move in that direction. The top arrow means
		// next and the bottom arrow means previous.
		if (model.hasNext ())
		{
			final String assetName = bundle.getString ("spinner.arrow.top.asset.name");
			final Dimension assetSize = getTopArrowSize ();
			final int x = bounds.x + (bounds.width - assetSize.width) / 2;
			final int y = bounds.y;
			final UIImageFactory factory = UIImageFactory.getInstance ();
			factory.drawImage (assetName, g, x, y);
		}

		if (model.hasPrevious ())
		{
			final String assetName = bundle.getString ("spinner.arrow.bottom.asset.name");
			final Dimension assetSize = getBottomArrowSize ();
			final int x = bounds.x + (bounds.width - assetSize.width) / 2;
			final int y = bounds.y + bounds.height - assetSize.height;
			final UIImageFactory factory = UIImageFactory.getInstance ();
			factory.drawImage (assetName, g, x, y);
		}
	}

    protected void paintUnderline (Graphics g)
    {
    	final Point underlinePosition = getUnderlinePosition ();
    	// The underline width is the widest model value, not the current one, so it doesn't change
    	// as the value changes.
    	final int width = getMaxValueWidth (g);
    	GraphicsUtil.drawUnderline (g, underlinePosition.x, underlinePosition.x + width,
    		underlinePosition.y, getForegroundColor ());
    }

    protected Point getUnderlinePosition ()
    {
        final Rectangle textBounds = getBoxBounds2 ();
    	final int x = textBounds.x + getBoxContentX ();

    	final int underlineAndBoxOffset = ((Integer) ResourceBundle
            .getBundle (resourceBundleName)
            .getObject ("spinner.underline.and.box.offset")
        ).intValue ();

    	final int y = textBounds.y + textBounds.height + underlineAndBoxOffset;

    	return new Point (x, y);
    }

    protected void paintCursor (Graphics g)
    {
    	final Point cursorPosition = getCursorPosition ();
    	g.setColor (getForegroundColor ());
    	final int width = getMaxValueWidth (g) + 1; // use 1px wider than the text
    	g.fillRect (cursorPosition.x, cursorPosition.y, width, getCursorThickness ());
    }

    protected Point getCursorPosition ()
    {
        final Rectangle textBounds = getBoxBounds2 ();
    	final int x = textBounds.x + getBoxContentX ();

    	final int cursorAndBoxOffset = ((Integer) ResourceBundle
            .getBundle (resourceBundleName)
            .getObject ("spinner.cursor.and.box.offset")
        ).intValue ();

    	final int y = textBounds.y + textBounds.height + cursorAndBoxOffset;

    	return new Point (x, y);
    }

    /**
     * Returns the x offset to the contents of the box, relative to the box left
     * bound coordinate.
     */
    protected int getBoxContentX ()
    {
    	final Button box = getValueBox ();
    	// Content starts after the box border and left margin.
    	return box.getBorderWidth () + box.getLeftMargin ();
    }

    protected int getCursorThickness ()
    {
    	return ((Integer) ResourceBundle
            .getBundle (resourceBundleName)
            .getObject ("spinner.cursor.thickness")
        ).intValue ();
    }

    protected int getBoxBorderThickness ()
    {
    	return ((Integer) ResourceBundle
            .getBundle (resourceBundleName)
            .getObject ("spinner.box.border.thickness")
        ).intValue ();
    }

    protected Insets getBoxInsets ()
    {
    	final Insets insets = (Insets) ResourceBundle
            .getBundle (resourceBundleName)
            .getObject ("spinner.box.insets");
    	return insets;
    }

    protected void paintBox (Graphics g)
    {
    	final Button box = getValueBox ();
    	box.setEnabled (isEnabled ());
    	box.setBorderVisible (hasFocus ());
    	box.setBounds (getBoxBounds2 ());
    	box.setText (getValue ().text);
    	box.paint (g);
    }

    protected Button getValueBox ()
    {
    	// Built once. Font, border and insets are read at creation, so later setFont or
    	// setPreferredWidth calls don't update them.
    	if (valueBox == null)
    	{
    		final boolean selectable = false;
    		final int height = -1;
    		// internal box is always fixed width
    		final int fixedWidth = preferredWidth;
        	valueBox = new Button (null, selectable, true, height, fixedWidth, null);
        	// The meaning of alignment 2 is defined by Button.
        	valueBox.setAlignment (2);
        	valueBox.setFont (getFont ());
        	valueBox.setBorderWidth (getBoxBorderThickness ());
        	valueBox.setAlwaysBordered (true);

        	final Insets insets = getBoxInsets ();
        	valueBox.setMargins (insets.left, insets.right, insets.top, insets.bottom);
    	}

    	return valueBox;
    }

    public Dimension getPreferredSize (Graphics g)
    {
    	final Dimension textSize = computePreferredBox (g);

    	// Total height is the box plus both arrow images and their spacings, matching the layout
    	// in getBoxBounds2.
    	textSize.height += getTopArrowSize ().height
    		+ getTopArrowSpacing ()
    		+ getBottomArrowSize ().height
    		+ getBottomArrowSpacing ()
    	;
    	return textSize;
    }

    protected Dimension computePreferredBox (Graphics g)
    {
 		final Button box = getValueBox ();
 		int width = -1;

		// must compute width, since box has no relative width data
    	if (preferredWidth > 0)
    		width = preferredWidth;
    	else // spinner has not defined its preferredWidth, use default box
    		width = getMaxValueWidth (g)
    		+ box.getLeftMargin ()
    		+ box.getRightMargin ()
    		+ 2 * box.getBorderWidth ();

    	// Changes the shared box's fixed width as a side effect.
    	box.setFixedWidth (width);

    	// set its text to the current value, since the widget will only draw the one item
    	box.setText (getValue ().text);

    	return box.getPreferredSize (g);
    }

    protected int getMaxValueWidth (Graphics g)
    {
    	// Cached until setFont. Model changes don't invalidate it.
    	if (cachedValueWidth < 0)
    	{
    		final Font font = getFont ();
    		final FontMetrics metrics = g.getFontMetrics (font);
    		cachedValueWidth = getModel ().getMaxWidth (
    			com.amazon.ebook.util.text.FontMetricsCache.getCachedMetrics (font, metrics));
    	}

    	return cachedValueWidth;
    }

    /**
     * Returns the current {@link SpinnerValue}
     */
    protected SpinnerValue getValue ()
    {
    	return getModel ().getValue ();
    }

	public void setFocused (boolean hasFocus)
	{
		super.setFocused (hasFocus);

		// close box when the spinner loses focus
        if (!hasFocus ()) setOpen (false);
	}

    protected void setOpen (boolean open)
    {
    	this.open = open;
    }

    public boolean isOpen ()
    {
    	return open;
    }

    public void setBounds (int x, int y, int width, int height)
	{
		final Rectangle existingBounds = getBounds ();

		final boolean boundsHaveIndeedChanged =
			existingBounds.x != x
			|| existingBounds.y != y
			|| existingBounds.width != width
			|| existingBounds.height != height
		;

		// Skipping identical bounds keeps the cached box rectangle.
		if (!boundsHaveIndeedChanged) return;

		super.setBounds (x, y, width, height);
		cachedBoxBounds = null;
	}

	public void setPreferredWidth (int width)
	{
		preferredWidth = width;
	}

	public void setFont (Font font)
    {
		this.font = font;
		// Invalidates the width cache so it is measured again with the new font.
		cachedValueWidth = -1;
	}

	public Font getFont ()
	{
		if (font == null)
		{
			final ResourceBundle bundle = ResourceBundle.getBundle (resourceBundleName);
			font = (Font) bundle.getObject ("spinner.text.font.default");
		}
		return font;
	}

	public void setWindow (KWindow window)
	{
		this.window = window;
	}

	public KWindow getWindow ()
	{
		return window;
	}

	/**
	 * Any spinner event toggles the open state rather than setting it.
	 */
	public void onSelect (Widget2 source, int type)
	{
        toggleOpen ();
		repaintBox (getBounds ());
	}

	public void toggleOpen ()
	{
		setOpen (!isOpen ());
	}

	protected Dimension getTopArrowSize ()
	{
		final String key = "spinner.arrow.top.asset.dimension";
		return (Dimension) ResourceBundle.getBundle (resourceBundleName).getObject (key);
	}

	protected int getTopArrowSpacing ()
	{
		final String key = "spinner.arrow.top.and.box.spacing";
		final ResourceBundle bundle = ResourceBundle.getBundle (resourceBundleName);
		return ((Integer) bundle.getObject (key)).intValue ();
	}

	protected Dimension getBottomArrowSize ()
	{
		final String key = "spinner.arrow.bottom.asset.dimension";
		final ResourceBundle bundle = ResourceBundle.getBundle (resourceBundleName);
		return (Dimension) bundle.getObject (key);
	}

	protected int getBottomArrowSpacing ()
	{
		final String key = "spinner.arrow.bottom.and.box.spacing";
		final ResourceBundle bundle = ResourceBundle.getBundle (resourceBundleName);
		return ((Integer) bundle.getObject (key)).intValue ();
	}

	/**
	 * Compute spinner value box bounds
	 * Box bounds are bound between the top/bottom arrows, according to the heights of
	 * those arrows and their spacing.
	 */
	protected Rectangle getBoxBounds2 ()
	{
		if (cachedBoxBounds == null)
		{
			final Rectangle bounds = getBounds ();

			final int topHeight =
				getTopArrowSize ().height
				+ getTopArrowSpacing ()
			;

			final int bottomHeight =
				getBottomArrowSize ().height
				+ getBottomArrowSpacing ()
			;

			final int y = bounds.y + topHeight;
	    	// The box height is what remains between the arrow areas. For example, height 60 with
	    	// top 12 and bottom 12 gives 36. It can go negative if the bounds are too small.
	    	final int height = bounds.height - topHeight - bottomHeight;
	    	cachedBoxBounds = new Rectangle (bounds.x, y, bounds.width, height);
		}

    	return new Rectangle (cachedBoxBounds);
	}

// VIEW

    public void valueChanged (SpinnerValue value)
    {
    	// turn on accessibility for this spinner
    	Accessibility.getInstance ().setListenerEnabled (this, true);

    	// repaint the box
		final Rectangle boxBounds = getBounds ();
		repaintBox (boxBounds);
    }

// PAINT

    public void repaintBox (Rectangle bounds)
    {
		final KWindow window = getWindow ();
		// Paints straight into the window graphics and then repaints the rectangle. This throws if
		// no window is set.
		paint (window.getGraphics ());
        window.repaintRect (bounds);
        window.flush (false);
    }

// KEY EVENTS

    public void keyPressed (KeyEvent event)
    {
        // Page up/down are consumed even at the ends of the range, so they never reach the
        // selector.
        if (!event.isConsumed () && hasFocus ())
        {
        	final SpinnerModel model = getModel ();
        	switch (event.getKeyCode ())
        	{
        		case KeyEvent.VK_PAGE_UP:
        			if (model.hasNext ()) model.setValue (model.next ());
        			event.consume ();
        		break;
        		case KeyEvent.VK_PAGE_DOWN:
        			if (model.hasPrevious ()) model.setValue (model.previous ());
        			event.consume ();
        		break;
        	}
        }

        // pass unconsumed keys to the value selector
        if (!event.isConsumed ())
        {
        	final KeyEventHandler valueSelector = getValueSelector ();
        	if (valueSelector != null) valueSelector.keyPressed (event);
        }
    }

    public void keyReleased (KeyEvent event)
    {
    	// pass key up to the value selector
    	final KeyEventHandler valueSelector = getValueSelector ();
    	if (valueSelector != null) valueSelector.keyReleased (event);
    }

    public void keyTyped (KeyEvent event)
    {
    	// pass text entry to the value selector

    	final char keyChar = event.getKeyChar ();

    	// when keycode is enter, open the combo box
    	// even if is open, we still need to consume the event to prevent the
    	// enter char from having any effect in the value selection process
		if (keyChar == '\n')
		{
        	// toggle the combox'd open state
        	toggleOpen ();
    		repaintBox (getBounds ());
    		event.consume ();
		}
		else
		{
        	final KeyEventHandler valueSelector = getValueSelector ();
        	if (valueSelector != null) valueSelector.keyTyped (event);
		}
    }

	public Actionable.Action [] getActions ()
	{
		return new Actionable.Action []
		{
			new Actionable.Action (getValue ().text)
		};
	}

	public static class PrefixMatchingValueSelector
		extends CustomValueSelector
	{
		/** Buffer for prefix typed by the user */
		protected StringBuffer typedPrefix;

		public PrefixMatchingValueSelector (SpinnerModel model)
		{
			super (model);
			typedPrefix = new StringBuffer ();
		}

		public void keyPressed (KeyEvent event)
		{
		}

		public void keyReleased (KeyEvent event)
		{
		}

		public void keyTyped (KeyEvent event)
		{
	        // Every typed key is consumed here. Control characters are consumed without changing
	        // the prefix.
	        if (event.isConsumed ()) return;

	        final char keyChar = event.getKeyChar ();
	        if (!Character.isISOControl (keyChar))
	        {
	        	typedPrefix.append (keyChar);
	        	selectByPrefix ();
	        }

	        event.consume ();
		}

		protected void selectByPrefix ()
		{
            final SpinnerModel model = getModel ();

            SpinnerValue value = model.findValue (typedPrefix.toString ());
            // if the current prefix doesnt identify a value, keep only the last
            // typed character and attempt to find a new match
            if (value == null)
            {
            	if (typedPrefix.length () <= 1)
            		typedPrefix.delete (0, typedPrefix.length ());
            	else
            	{
            		// attempt to match the last typed character
            		typedPrefix.delete (0, typedPrefix.length () - 1);
                    value = model.findValue (typedPrefix.toString ());
                    // empty the text buffer if a stragglers remain
                    if (value == null)
                    	typedPrefix.delete (0, typedPrefix.length ());
            	}
            }

            if (value != null)
            	model.setValue (value);
		}
	}

	public static abstract class CustomValueSelector
		implements KeyEventHandler
	{
		protected SpinnerModel model;

		public CustomValueSelector (SpinnerModel model)
		{
			this.model = model;
		}

		public void setModel (SpinnerModel model)
		{
			this.model = model;
		}

		public SpinnerModel getModel ()
		{
			return model;
		}
	}
}
