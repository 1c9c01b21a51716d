package com.amazon.ebook.framework.gui.widgets;

import com.amazon.ebook.framework.gui.foundation.AbstractWidget2;
import com.amazon.ebook.framework.gui.foundation.Actionable;
import com.amazon.ebook.framework.gui.foundation.Widget2;
import com.amazon.ebook.util.text.FontMetricsCache;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.ResourceBundle;

/**
 * A widget that works much like an icon but has text rendered using the
 * supplied Font instead of an image.
 *
 */
public class TextIcon extends OptionItem {

	private Color textColor;

	/**
	 * The vertical distance between the bottom of the widget and
	 * the baseline of the text
	 */
	private int cursorGap;

	protected Font font;

	private FontMetricsCache metrics;

	/**
	 * The widget to which focus changes are forwarded.
	 */
	protected Widget2 parent;

	private String text;

	/**
	 * Constructor - accepts a <code>Widget2</code> for group rendering
	 *
	 * @param p
	 *		The component to which focus changes
	 *		should be forwarded; generally this
	 *		should be a check box that owns the TextIcon.
	 * @param s
	 *		The <code>String</code> to be contained by the TextIcon
	 * @param f
	 *		The <code>Font</code> used to render the text
	 */
	public TextIcon(final Widget2 p, final String s, final Font f) {
		// parent is set after the delegated constructor, which leaves it null.
		this(s, f);
		parent = p;
	}

	/**
	 * Constructor - accepts a User Interface Object for group rendering
	 * Uses the default font.
	 *
	 * @param p
	 *		The component to which focus changes
	 *		should be forwarded; generally this
	 *		should be a check box that owns the TextIcon.
	 * @param s
	 *		The <code>String</code> to be contained by the TextIcon
	 */
	public TextIcon(final Widget2 p, final String s) {
		this(p, s, null);
	}

	/**
	 * Constructor for no group rendering, accepts font
	 *
	 * @param s
	 *		The <code>String</code> to be contained by the TextIcon
	 * @param f
	 *		The <code>Font</code> used to render the text
	 */
	public TextIcon(final String s, final Font f) {
		final ResourceBundle rb =
			ResourceBundle.getBundle("com.amazon.ebook.framework.resources.UIResources");

		if (f != null) {
			font = f;
		} else {
			// A null font falls back to the default font from the resources.
			font = (Font) rb.getObject("texticon.default.font");
		}

		textColor = (Color) rb.getObject("texticon.foreground.color");
		cursorGap = ((Integer) rb.getObject("texticon.cursor.gap"))
			.intValue();

		text = s;
		setForegroundColor(textColor);
	}

	/**
	 * Constructor for no group rendering, no font specified
	 *
	 * @param s
	 *		The <code>String</code> to be contained by the TextIcon
	 */
	public TextIcon(final String s) {
		this(s, null);
	}


	/**
	 * Compute the size of the content given the size of the graphics.
	 *
	 * @param g
	 *		The graphics
	 */
	public Dimension getPreferredSize(final Graphics g) {
		// Metrics are built from the first Graphics and kept, so the font must be set before the
		// first measure or paint.
		if (metrics == null) {
			metrics =
				FontMetricsCache.forFont(getFont(),
						g.getFontMetrics(getFont()));
		}

		// Height is the font height plus cursorGap, e.g. 20 and 3 give 23.
		final int w = metrics.stringWidth(text),
			h = metrics.getHeight() + cursorGap;

		return new Dimension(w, h);
	}

	/**
	 * Returns the <code>Font</code> that this TextIcon uses to render the text
	 * contained in the TextIcon.
	 *
	 * @return The {@link Font}
	 */
	public Font getFont() {
		return (font);
	}

	/**
	 * Draw the border for the text icon. This draws nothing.
	 *
	 */
	protected void drawBorder(final Graphics g) {

	}

	/**
	 * Sets the focused state of the widget and forwards it to the parent.
	 *
	 * @param val
	 *		true if the widget has focus
	 *		false otherwise
	 */
	public void setFocused(final boolean val) {
		super.setFocused(val);

		// Focus changes are mirrored to the parent so both show the same state.
		if (parent != null) {
			parent.setFocused(val);
		}
	}

	/**
	 * Paints the text that the TextIcon represents. There
	 * is no border, nor any background.
	 */
	protected void paintContent(final Graphics g) {
		/*
		 * If the <code>FontMetricsCache</code> hasn't been created,
		 * create it from the <code>Graphics</code>
		 */
		if (metrics == null) {
			metrics =
				FontMetricsCache.forFont(getFont(),
						g.getFontMetrics(getFont()));
		}

		final Rectangle bounds = getBounds();

		g.setFont(getFont());
		g.setColor(getForegroundColor());
		// The baseline sits cursorGap above the bottom edge: y 100, height 23 and gap 3 put it at
		// 120.
		g.drawString(text, bounds.x, bounds.y
			+ bounds.height - cursorGap);
	}

	/**
	 * Returns the cursor gap for this text icon. The
	 * gap is defined as the number of pixels between the
	 * bottom of the widget and the baseline of the text.
	 *
	 * @return The cursor gap for this text icon
	 */
	public int getCursorGap() {
		return cursorGap;
	}

	/**
	 * Returns the text that the TextIcon is displaying
	 *
	 * @return The rendered text
	 */
	public String getText() {
		return text;
	}

	/**
	 * Sets the text that this TextIcon will render when it is next painted
	 *
	 * @param val
	 *		The text that the TextIcon will render when it is
	 *		next painted
	 */
	public void setText(final String val) {
		text = val;
	}

	/**
	 * Returns the voicing action for the text, prefixed with the parent's
	 * label when the parent is a focused <code>ExclusiveListMenuItem</code>.
	 */
	public Actionable.Action[] getActions() {
		String label;
		StringBuffer buf;

		// Null or empty text gives no voicing action.
		if (text == null || text.length() == 0) {
			return null;
		}

		buf = new StringBuffer(text);

		// Inside an ExclusiveListMenuItem only the focused item speaks, and a non-empty label is
		// spoken first, then the delay text, then the text.
		if (parent instanceof ExclusiveListMenuItem) {
			if (((ExclusiveListMenuItem) parent).hasFocus() == false) {
				return null;
			} else if ((label = ((ExclusiveListMenuItem) parent)
						.getLabel()) != null
					&& label.length() > 0) {
				final ResourceBundle rb = ResourceBundle
					.getBundle("com.amazon.ebook.framework.resources.UIResources");
				final String delay = rb
					.getString("accessibility.delay.text");

				buf = new StringBuffer(label);
				buf.append(delay);
				buf.append(text);
			}
		}
		return new Actionable.Action [] { new Actionable.Action (buf.toString()) };
	}
}
