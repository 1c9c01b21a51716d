package com.amazon.ebook.framework.gui.overlays;

import com.amazon.ebook.framework.gui.foundation.Focusable;
import com.amazon.ebook.framework.gui.foundation.TextField;
import com.amazon.ebook.framework.gui.foundation.TextWidget;
import com.amazon.ebook.framework.kos.util.TextTruncation;
import com.amazon.ebook.util.kgt.ScreenHolder;
import com.amazon.ebook.util.text.FontMetricsCache;
import com.amazon.ebook.util.unicode.TextMeasurer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

/**
 * Represents a titled feature containing a text box that the user can type into.
 */
public class TextInputArea extends TitledFeature implements Focusable
{
	/**
	 * The spacing from the title (if present) to the text box.
	 */
	private int titleSpacing;

	/**
	 * Specifies the number of lines of text that will be shown (typically 1 or more than 1).
	 */
	protected int lineCount;

	/**
	 * The TextWidget that holds the actual text, if any.
	 */
	protected TextWidget textArea;

	/**
	 * The TextField that holds the actual text, if any.
	 */
	protected TextField textField;

	/**
	 * Whether or not we have the focus.
	 */
	private boolean focused;

	/**
	 * Alternative left margin for the TextField, or -1 if not used.
	 */
	private int altLeftMargin = -1;

	/**
	 * Constructs a new TextInputArea feature with no initial text.
	 * 
	 * @param title The title text appearing before the box.
	 * @param lineCount The number of lines to show.
	 */
	public TextInputArea(String title, int lineCount)
	{
		this(title, null, lineCount, null);
	}

	/**
	 * Constructs a new TextInputArea feature.
	 * 
	 * @param title The title text appearing before the box.
	 * @param initialText The initial test to show.
	 * @param lineCount the number of lines to show.
	 */
	public TextInputArea(String title, String initialText, int lineCount)
	{
		this(title, initialText, lineCount, null);
	}

	/**
	 * Constructs a new single-line TextInputArea feature with no initial text.
	 * 
	 * @param title The title text appearing before the box.
	 * @param secure Whether or not to make this a secure text input area.
	 */
	public TextInputArea(String title, boolean secure)
	{
		// The secure single-line form always uses the alternative left margin, with the TextField
		// placed below the title.
		this(title, null, 1, secure, true, null);
	}

	/**
	 * Constructs a new TextInputArea feature with no initial text.
	 * 
	 * @param title The title text appearing before the box.
	 * @param lineCount The number of lines to show.
	 * @param feature The OverlayFeature to hold this control. May be null.
	 */
	public TextInputArea(String title, int lineCount, OverlayFeature feature)
	{
		this(title, null, lineCount, feature);
	}

	/**
	 * Constructs a new TextInputArea feature.
	 * 
	 * @param title The title text appearing before the box.
	 * @param text The initial test to show.
	 * @param lineCount the number of lines to show.
	 * @param feature The OverlayFeature holding this control.
	 */
	public TextInputArea(String title, String text, int lineCount, OverlayFeature feature)
	{
		this(title, text, lineCount, false, false, feature);
	}

	/**
	 * Constructs a new TextInputArea feature.
	 * 
	 * @param title The title text appearing before the box.
	 * @param text The initial test to show.
	 * @param lines the number of lines to show.
	 * @param secure whether or not the field should be secure. Forces a single line.
	 * @param textFieldInline if a TextField is shown, whether to use the alternative left margin.
	 * @param feature The OverlayFeature holding this control.
	 */
	public TextInputArea(String title, String text, int lines, boolean secure, boolean textFieldInline,
			OverlayFeature feature)
	{
		super(feature);

		ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.OverlayResources");
		titleSpacing = ((Integer) resources.getObject("text.input.content.pane.title.spacing")).intValue();

		// First initialize the members, then the layout.
		this.title = title;
		lineCount = lines;

		// Exactly one of textField and textArea is created. Every method picks the widget by
		// testing textArea for null.
		if (lines == 1 || secure)
		{
			// Create a single-line TextField.
			textField = new TextField(secure);
			textField.setOwner(this);
			textField.setInitialText(text);
			textField.setEditable(true);

			// Forcing 1 keeps a secure field with lines > 1 on the TextField path in paint and
			// getPreferredHeight, which test lineCount > 1.
			lineCount = 1;

			// Set alternative left margin.
			if (textFieldInline == true)
			{
				// Read only for inline fields. -1 means the field is placed to the right of the
				// title text.
				altLeftMargin = ((Integer) resources.getObject("text.input.feature.alt.left.margin")).intValue();
			}
		}
		else
		{
			// Create a multi-line TextWidget.
			textArea = new TextWidget();
			textArea.setOwner(this);
			textArea.setInitialText(text);
			textArea.setShowMoreTextIndicators(true);
			textArea.setEditable(true);
		}
	}

	/**
	 * Constructs a new TextInputArea feature with a custom TextWidget.
	 * 
	 * @param textArea The text area, which must already be initialized.
	 * @param lineCount The number of lines to show.
	 */
	TextInputArea(TextWidget textArea, int lineCount)
	{
		// There is no title, no TextField, and titleSpacing stays 0 here. lineCount must be
		// greater than 1, because paint uses the TextField path otherwise.
		super(null);

		// First initialize the members, then the layout.
		this.lineCount = lineCount;
		this.textArea = textArea;
		this.textArea.setOwner(this);
		this.textArea.setShowMoreTextIndicators(true);
		this.textArea.setEditable(true);
	}

	/**
	 * Convenience method to get the text from this feature's text area.
	 */
	public String getText()
	{
		// Return the text.
		return ((textArea != null) ? textArea.getText() : textField.getText());
	}

	/**
	 * Clears the text from this feature's text area.
	 */
	public void clearText()
	{
		// Clear the text.
		if (textArea != null)
		{
			textArea.setText(null);
		}
		else
		{
			textField.setText(null);
		}

		// Repaint.
		Rectangle bounds = getBounds();
		// Repaints the whole bounds so the cleared text disappears.
		repaint(0, bounds.x, bounds.y, bounds.width, bounds.height);
	}

	/**
	 * Overridden to paint this label and its TextWidget or TextField on the screen.
	 */
	public void paint(Graphics graphics)
	{
		// Get the bounds.
		Rectangle bounds = this.getBounds();

		// Draw in black.
		graphics.setColor(Color.black);

		// Get the drawing offsets.
		int topBound = bounds.y + this.marginTop;
		int leftBound = bounds.x + this.marginLeft;

		// Select our font for the first line, and prepare to draw.
		Font font = ((lineCount > 1) ? textArea.getFont() : textField.getFont());
		// The font is taken from whichever widget is active, chosen by lineCount.
		FontMetricsCache metricsCache = FontMetricsCache.get(font, graphics.getFontMetrics(font));

		if (textRenderer == null)
		{
			// The title metrics are cached on first use and shared with getPreferredHeight.
			textRenderer = FontMetricsCache.get(titleFont, graphics.getFontMetrics(titleFont));
		}

		// Baseline of the title.
		int baseline = topBound + textRenderer.getAscent();

		// Paint the title on the top.
		if (title != null)
		{
			// The title is truncated to the width between the left and right margins.
			graphics.setFont(titleFont);

			// Get the truncated title and paint it.
			String halfTruncatedTitle = TextTruncation.truncate(title, textRenderer, bounds.width - marginLeft
					- marginRight);

			// Paint.
			TextMeasurer.forGraphics(graphics).drawString(halfTruncatedTitle, leftBound, baseline);
		}

		// Draw the text itself.
		if (lineCount > 1)
		{
			// Compute the point where the text will go.
			if (title != null)
			{
				// Moves the multi-line area below the title's line height plus the spacing.
				topBound += textRenderer.getHeight() + titleSpacing;
			}

			// Use the container's parent window as the parent component.
			if (owner != null)
			{
				textArea.setParentComponent(owner.getParent());
			}

			// Set the line width, and paint.
			textArea.setBounds(marginLeft, topBound, bounds.width - marginLeft - marginRight, bounds.height
					- marginBottom - (topBound - bounds.y));
			textArea.paint(graphics);
		}
		else
		{
			Dimension preferredSize = textField.getPreferredSize(graphics);
			// For an inline title, the field starts right after the title text. Its text baseline
			// lines up with the title's: for baseline 40, field top margin 3 and max ascent 15,
			// topBound is 22.
			if (title != null && altLeftMargin == -1)
			{
				leftBound += textRenderer.stringWidth(title);
				topBound = baseline - textField.getTopMargin() - metricsCache.getMaxAscent();
			}
			else if (altLeftMargin != -1)
			{
				// With the alternative margin, the field is indented by that amount and placed
				// below the title.
				leftBound += altLeftMargin;
				if (title != null)
				{
					topBound += textRenderer.getHeight() + titleSpacing;
				}
			}

			// Use the container's parent window as the parent component.
			textField.setParentComponent(owner.getParent());

			// Set the line width, and paint.
			textField.setBounds(leftBound, topBound, bounds.width - leftBound - marginRight, preferredSize.height);
			textField.paint(graphics);
		}
	}

	public int getPreferredHeight()
	{
		// Get ourselves a graphics context first, so we can compute heights.
		Graphics graphics = getGraphics();
		if (graphics == null)
		{
			// Falls back to offscreen graphics so the height can be measured before the feature
			// has a window.
			graphics = ScreenHolder.getInstance().getOffscreenGraphics();
		}

		if (textRenderer == null)
		{
			textRenderer = FontMetricsCache.get(titleFont, graphics.getFontMetrics(titleFont));
		}

		// Start with the top margin.
		int height = marginTop;

		// Add the title.
		if (getTitle() != null)
		{
			height += textRenderer.getHeight() + titleSpacing;
		}

		// Add the height of the text panel.
		if (lineCount > 1)
		{
			// For line height 20, leading 4 and 3 lines this adds 72, plus the widget's own top
			// and bottom margins. A single-line field adds its own preferred height, unless it sits
			// on the title's line.
			height += (textArea.getLineHeight() + textArea.getLeading()) * lineCount;
			height += (textArea.getTopMargin() + textArea.getBottomMargin());
		}
		else if (getTitle() == null || altLeftMargin != -1)
		{
			height += textField.getPreferredSize(graphics).height;
		}

		// Add the bottom margin in, and return.
		return height + marginBottom;
	}

	/**
	 * {@inheritDoc}
	 */
	public void keyPressed(KeyEvent key)
	{
		// Forward the key to the text area.
		if (textArea != null)
		{
			textArea.keyPressed(key);
		}
		else
		{
			textField.keyPressed(key);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void keyReleased(KeyEvent key)
	{
		// Forward the key to the text area.
		if (textArea != null)
		{
			textArea.keyReleased(key);
		}
		else
		{
			textField.keyReleased(key);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void keyTyped(KeyEvent key)
	{
		// Forward the key to the text area.
		if (textArea != null)
		{
			textArea.keyTyped(key);
		}
		else
		{
			textField.keyTyped(key);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean hasFocus()
	{
		return focused;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setFocused(boolean focused)
	{
		// Focus is mirrored onto the active widget so that widget draws its own focus state.
		this.focused = focused;
		if (textArea != null)
		{
			textArea.setFocused(focused);
		}
		else
		{
			textField.setFocused(focused);
		}
	}

	/**
	 * Sets the text within the text widget.
	 */
	public void setText(String text)
	{
		if (textArea != null)
		{
			textArea.setText(text);
		}
		else
		{
			textField.setText(text);
		}
	}

}
