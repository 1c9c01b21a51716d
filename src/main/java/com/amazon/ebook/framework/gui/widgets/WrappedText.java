package com.amazon.ebook.framework.gui.widgets;

import com.amazon.ebook.framework.gui.Colors;
import com.amazon.ebook.util.text.FontMetricsCache;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

/**
 * Widget that contains wrapped lines of text that are meant
 * to be rendered on the now now panel.
 *
 */
public class WrappedText extends HomeItemWidget {

	/**
	 * Offset added to the text position when computing the
	 * content height.
	 */
	private static final int FIRST_LINE_OFFSET = 10;

	/** The ellipses appended to the last line. */
	protected String ellipsis;

	/** The text prefix. */
	protected String prefix;

	/** The position of the text */
	protected Point textPosition;

	/** The margin to the right wrap boundary */
	protected int horizontalMargin;

	/** The distance (y-offset) from the baseline of one line of text to the next */
	protected int lineSpacing;

	/** Nownow panel bounds */
	protected Dimension dimensions;

	/** Number of lines to use for the word wrap */
	protected int lineCount;

	/** The font used for the info text*/
	protected Font font;

	/** The text to render */
	protected String text;

	/** Lines of text to render as a <code>List</code> (of <code>String</code>). */
	protected List lines;



	/**
	 * Construct the WrappedText widget by initializing the instance
	 * variables, i.e. retrieving the information needed to render on the
	 * now now panel.
	 *
	 * @param extra
	 *			extra info displayed in the nownow status
	 */
	public WrappedText(final String extra) {
		// init must run first, since it loads the prefix used on the next line.
		init ();

		// A null extra is appended as the text null by StringBuffer.
		text = new StringBuffer().append(prefix).append(extra).toString();
	}

	/**
	 * Initializes the WrappedText widget.
	 */
	protected void init () {
		final ResourceBundle rb =
			ResourceBundle
				.getBundle("com.amazon.ebook.framework.resources.NowNowResources");

		prefix = rb.getString("prefix");
		ellipsis = rb.getString("ellipses");
		textPosition = (Point) rb.getObject("text.position");

		horizontalMargin =
			((Integer) rb.getObject("horizontal.margin"))
				.intValue();

		// lineSpacing divides the space below the first baseline to get lineCount, so it must not
		// be 0.
		lineSpacing =
			((Integer) rb.getObject("line.spacing"))
				.intValue();

		// Have to determine how many lines need to be available for the
		// wrap.
		dimensions = (Dimension) rb.getObject("now.now.dim");

		// compute the number
		lineCount = (dimensions.height - textPosition.y) / lineSpacing + 1;


		// get default font
		font =
			(Font) rb.getObject("nownow.default.font");
	}

	/**
	 * Paints the text content.
	 *
	 * @param g
	 *			graphics to use for the painting
	 */
	public void paintContent(final Graphics g) {
		paintPrimaryText(g);
	}

	/**
	 * Paints the text in the primary color onto the given
	 * <code>Graphics</code> object.
	 *
	 * @param g the <code>Graphics</code> object to render on
	 */
	public void paintPrimaryText (final Graphics g) {
		paintLines(g, Colors.PRIMARY_TEXT);
	}

	/**
	 * Paints the lines of text.
	 *
	 * @param g
	 *			graphics to paint on
	 * @param color
	 *			foreground text color to use for painting
	 */
	private void paintLines (final Graphics g, final Color color) {
		int x, y;

		// First ensure that we have a font
		g.setFont(font);

		// Wrap lines if they haven't been wrapped yet
		if (lines == null) {
			// Wrapping is done once, on the first paint, with that Graphics; later paints reuse
			// lines.
			lines = new ArrayList();
			layoutText (g);
		}

		// Get absolute coordinates of where the text will start
		final Rectangle bounds = getBounds();

		// The first baseline is at textPosition relative to the widget's top left corner.
		x = bounds.x + textPosition.x;
		y = bounds.y + textPosition.y;

		g.setColor(color);

		// Render each line
		for (final Iterator i = lines.iterator(); i.hasNext();) {
			final String line = (String) i.next();

			// Render the text at the specified coordinates
			g.drawString(line, x, y);

			// Increment y to the position of the next line
			y += lineSpacing;
			}
	}


	/**
	 * Returns the nominal height of the text content for purposes of
	 * centering within the screen.
	 *
	 * @return The nominal height of the text content
	 */
	public int getContentHeight () {
		// lines must already be wrapped, so this is only valid after a paint. Counting stops at
		// the first blank line: y 20, spacing 25 and three lines give 10 + 20 + 75 - 25 = 80.
		int height = FIRST_LINE_OFFSET + textPosition.y;

		for (final Iterator i = lines.iterator(); i.hasNext();) {
			String line;

			if ((line = (String) i.next()) != null
					&& line.trim().length() < 1) {
				/*
				 * Back off from the final lineSpacing in the height
				 * calculation, then return
				 */
				return height - lineSpacing;
			}

			height += lineSpacing;
		}

		/*
		 * We're done iterating over lines, so we need to back off from the
		 * final lineSpacing in the height calculation and return
		 */
		return height - lineSpacing;
	}

	/**
	 * Paints the plain text content.
	 *
	 * @param g
	 *			graphics to use for the painting
	 */
	public void paintPlain(final Graphics g) {
		paintBackground(g);
		paintLines (g, Colors.PLAIN_TEXT);
	}

	/**
	 * Paints the simple text content.
	 *
	 * @param g
	 *			graphics to use for the painting
	 */
	public void paintSimple(final Graphics g) {
		paintPrimaryText(g);
	}

	/**
	 * Wraps the text into <code>lines</code> using the font metrics of the
	 * given graphics.
	 *
	 * @param g
	 *			the graphics object holding the font metrics for the
	 *			widget
	 */
	protected void layoutText (final Graphics g) {
		final FontMetricsCache metrics =
				FontMetricsCache.forFont(font, g.getFontMetrics());

		// Wrap the lines
		wrapLines(metrics, text);
	}

	/**
	 * Remove characters from the end of the given string buffer until it
	 * fits into the given width (according to the <code>fm</code>).
	 *
	 * @param fm
	 *			font metrics of the current font being used
	 * @param text
	 *			the <code>StringBuffer</code> that represents the
	 *			text that will be checked if truncated
	 * @param width
	 *			the width that the <code>StringBuffer</code>
	 *			should be truncated to
	 * @return the last character boundary of the truncated text
	 */
	protected int breakWord(final FontMetricsCache fm,
			final StringBuffer text, final int width) {
		// Character boundaries keep a combined character sequence from being split when the end is
		// trimmed.
		final BreakIterator charBreaker =
				BreakIterator.getCharacterInstance();

		charBreaker.setText(text.toString());

		// Each pass drops the last character until the buffer fits; the returned value is the new
		// buffer length.
		while (fm.bufferWidth(text) > width) {
			text.delete(charBreaker.preceding(charBreaker.last()),
						text.length());

			charBreaker.setText(text.toString());
		}

		return charBreaker.last();
	}

	/**
	 * Wraps each line to fit into area specified, according to the
	 * FontMetrics passed and stores the results in
	 * <code>lines</code>.
	 *
	 * @param fm
	 *			the FontMetrics that will be used to layout the text
	 * @param content
	 *			the String that needs wrapping
	 */
	protected void wrapLines(final FontMetricsCache fm,
			final String content) {

		// wrapWidth is the panel width less the text x and the right margin. maxLines counts the
		// first baseline plus one per lineSpacing below it: height 120, text y 20 and spacing 25
		// give 5.
		final BreakIterator lineBreaker;
		int currentOffset;
		int nextOffset;
		int breakOffset;

		// The width available to each line
		final int wrapWidth =
			(dimensions.width - textPosition.x - horizontalMargin);

		// The maximum number of lines that fit into the panel
		final int maxLines =
			(dimensions.height - textPosition.y) / lineSpacing + 1;


		// width of em quad
		final int emWidth = fm.charWidth('\u2003');

		// Initialize line-breaking iterator
		lineBreaker = BreakIterator.getLineInstance();
		lineBreaker.setText(content);
		breakOffset = nextOffset = currentOffset = lineBreaker.first();

		/*
		 * Loop over text, breaking into lines as we go, wrapping when we see
		 * a break point
		 */
		do {
			// The candidate grows break by break while it fits; breakOffset keeps the last break
			// that still fitted.
			if (fm.stringWidth(content.substring(currentOffset,
					nextOffset)) <= wrapWidth) {
				breakOffset = nextOffset;
				nextOffset = lineBreaker.next();

				continue;
			}

			final StringBuffer aLine =
				new StringBuffer(content.substring(currentOffset,
						breakOffset));

			/*
			 * If the break offset equals the current offset the line
			 * is too long and must be chopped
			 */
			if (breakOffset == currentOffset) {
				// With no fitting break the word is cut to an em less than the width, leaving room
				// for the soft hyphen added after it.
				while (fm.bufferWidth(aLine) > wrapWidth) {
					breakOffset =
						breakWord(fm, aLine, wrapWidth
								- emWidth);
				}

				/*
				 * Add a soft hyphen to indicate that the line
				 * has been chopped
				 */
				aLine.append('\u00AD'); // soft hyphen
			}

			// The last allowed line always gets the ellipsis, whether or not more text follows.
			if (lines.size() == maxLines - 1) {
				/*
				 * Since we don't know whether this line
				 * is the last one to be displayed,
				 * append the ellipses just in case.
				 */
				aLine.append(ellipsis);
			}

			lines.add(aLine.toString());

			currentOffset = breakOffset;
			// The loop ends when the breaks run out or maxLines lines are stored.
			breakOffset = nextOffset;
		} while ((nextOffset != -1) && (lines.size() < maxLines));

		// Store the remaining text that fitted when the breaks ran out.
		if (nextOffset == BreakIterator.DONE && currentOffset < breakOffset) {
			lines.add(content.substring(currentOffset, breakOffset));
		}
	}
}
