package com.amazon.ebook.booklet.reader.plugin.history.ui;

import com.amazon.ebook.booklet.reader.plugin.history.controller.HistoryAction;
import com.amazon.ebook.booklet.reader.plugin.history.controller.HistoryController;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.position.TypedDisplayablePosition;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Font;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * Button for one history step. Its label is either the "Most Recent" text or the button text
 * formatted with the position's type and label.
 */
public class HistoryButton extends JButton
{
	/**
	 * The HistoryController whose actions these buttons perform.
	 */
	private HistoryController controller;

	/**
	 * A String to display when the shown position is the current one.
	 */
	private String mostRecentText;

	/**
	 * The basic text of these buttons.
	 */
	private String buttonText;
	
	/**
	 * The resource bundle that this source code uses.
	 */
	private static final String historyBundleName = "com.amazon.ebook.booklet.reader.plugin.history.ui.resources.HistoryUIResources";

	/**
	 * The resource bundle for the Scrubber that this source code also uses.
	 */
	private static final String scrubberBundleName = "com.amazon.ebook.booklet.reader.plugin.scrubber.ui.elements.resources.ScrubberUIResources";

	/**
	 * The position that is shown as the most recent one.  Set externally.
	 */
	private Position currentPosition = null;

	/**
	 * Creates a new HistoryButton of the given type (1 for back, 2 for goto), which is passed on to a new
	 * HistoryAction.
	 */
	public HistoryButton(HistoryController com, int typ)
	{
		super();
		controller = com;
		ResourceBundle bundle = ResourceBundle.getBundle(historyBundleName);
		setFont((Font)bundle.getObject("history.component.font"));
		mostRecentText = bundle.getString("history.panel.mrpr_button.text");
		// Any type other than 1 or 2 leaves buttonText null and sets no action, so updateLabel
		// would then format a null pattern.
		switch (typ)
		{
		case 1:
			buttonText = bundle.getString("history.panel.back_button.text");
			this.setAction(new HistoryAction(com, 1));
			break;
		case 2:
			buttonText = bundle.getString("history.panel.goto_button.text");
			this.setAction(new HistoryAction(com, 2));
			break;
		}
		// In a right-to-left book the arrows are mirrored, so a back button (1) gets the
		// right-side arrow and a goto button (2) gets the left one.
		if (com.getPlugin().getReaderSDK().getCurrentBook().isLeftToRight())
			updateIcons(typ);
		else
			updateIcons((typ==1)?2:1);
	}

	/**
	 * Sets the arrow icons and text position for the given side (1 is left, otherwise right).
	 */
	private void updateIcons(int typ)
	{
		ResourceBundle bundle = ResourceBundle.getBundle(scrubberBundleName);
		String string = "";
		if (typ == 1)
			string = "left.button";
		else
			string = "right.button";
		setIcon((ImageIcon)bundle.getObject(new StringBuffer("scrubber.preview.").append(string).toString()));
		setPressedIcon((ImageIcon)bundle.getObject(new StringBuffer("scrubber.preview.pressed.").append(string).toString()));
		// The text sits on the side away from the arrow, so the arrow always points outward: a
		// left arrow puts the text to its right.
		setHorizontalTextPosition((typ==1)?javax.swing.SwingConstants.RIGHT:javax.swing.SwingConstants.LEFT);
	}

	/**
	 * Updates the label, in particular the String it uses to indicate which section, page, or position it buttonizes.
	 * A null position hides the button.
	 */
	public void updateLabel(Position position)
	{
		if (position == null)
			setVisible(false);
		else
		{
			setVisible(true);
			// Uses equals rather than identity, so a separate but equal Position still shows the
			// "Most Recent" text.
			if (currentPosition != null && currentPosition.equals(position))
				setText(mostRecentText);
			else
			{
				// The resolved type string must match a select case in the bundle pattern
				// ("location" or "page"); any other type shows only the bare label.
				TypedDisplayablePosition tdp = controller.getPlugin().getReaderSDK().getDisplayablePositionProvider().getTypedDisplayablePosition(position);
				String type = tdp.getType().toString();
				String loc = tdp.getLabel();
				setText(MessageFormat.format(buttonText, new Object[] {type, loc}));
			}
		}
	}

	/**
	 * Sets the position that is shown as the most recent one.
	 *
	 * @param position the most recent position
	 */
	public void setCurrentPosition(Position position)
	{
		// Only takes effect at the next updateLabel call; the current text is not redrawn here.
		currentPosition = position;
	}
}
