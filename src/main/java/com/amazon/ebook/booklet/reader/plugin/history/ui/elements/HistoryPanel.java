package com.amazon.ebook.booklet.reader.plugin.history.ui.elements;

import com.amazon.ebook.booklet.reader.plugin.history.controller.HistoryController;
import com.amazon.ebook.booklet.reader.plugin.history.ui.HistoryButton;
import com.amazon.ebook.booklet.reader.plugin.scrubber.ui.elements.AbstractButtonPanel;
import com.amazon.ebook.booklet.reader.plugin.scrubber.ui.elements.ScrubberButtonPanelFactory;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * Bar with a fixed-size side panel on each side of the scrubber's button panel, each holding one
 * history button. In a right-to-left book the buttons swap sides.
 */
public class HistoryPanel extends JPanel
{
	/** 
	 * the back button
	 */
	protected HistoryButton leftButton;
	/** 
	 * the goto button
	 */
	protected HistoryButton rightButton;
	/**
	 * the controller used by this panel
	 */
	protected final HistoryController controller;
	/**
	 * the resource bundle shared between HistoryButton and HistoryPanel
	 */
	protected static final String historyBundleName = "com.amazon.ebook.booklet.reader.plugin.history.ui.resources.HistoryUIResources";
	/**
	 * the size of this panel
	 */
	protected Dimension preferredSize;
	/**
	 * The action that was passed on to the scrubber's button panel.
	 */
	private final AbstractAction action;
	/**
	 * The ButtonPanel from the scrubber
	 */
	private AbstractButtonPanel buttonPanel;
	/**
	 * A panel that we use on the left side
	 */
	private final JPanel leftPanel;
	/**
	 * A panel that we use on the right side
	 */
	private final JPanel rightPanel;
	/**
	 * the dimension to force for the side panels in landscape mode
	 */
	private Dimension landscapeSize;
	/**
	 * the dimension to force for the side panels in portrait mode
	 */
	private Dimension portraitSize;
	/**
	 * Type of the back button
	 */
	private static final int leftButtonIndex = 1;
	/**
	 * Type of the goto button
	 */
	private static final int rightButtonIndex = 2;
	
	/**
	 * Creates a new HistoryPanel with an instance of HistoryController
	 * @param c an instance of HistoryController
	 * @param originatingButton an action handed on to the scrubber's button panel
	 */
	public HistoryPanel(HistoryController c, AbstractAction originatingButton)
	{
		controller = c;
		ResourceBundle bundle = ResourceBundle.getBundle(historyBundleName);
		preferredSize = (Dimension)bundle.getObject("history.panel.pref.dimension");
		leftButton = new HistoryButton(controller, 1);
		rightButton = new HistoryButton(controller, 2);
		// Overwrites the value read on line 208, so getPreferredSize returns the "yjhistory"
		// dimension.
		preferredSize = (Dimension)bundle.getObject("yjhistory.panel.pref.dimension");
		action = originatingButton;
		// buttonPanel must exist before buildLayout, which adds it between the side panels.
		buttonPanel = (new ScrubberButtonPanelFactory()).createButtonPanel(null, originatingButton, c.getPlugin().getReaderSDK());
		leftPanel = new JPanel();
		rightPanel = new JPanel();
		// Must run after leftPanel and rightPanel are created, because buildLayout sizes and fills
		// them.
		buildLayout();
	}

	/**
	 * Sets the label of the left button, hides the right one and redraws the panel.
	 * 
	 * @param position the position from which this knows what page it's on.
	 * 
	 */
	public void setPosition(Position position)
	{
		leftButton.updateLabel(position);
		// A null position hides the right button, so only the left one shows until
		// setPositionRange is called.
		rightButton.updateLabel(null);
		refreshLayout();
	}

	/**
	 * Sets the labels of the panel.
	 * 
	 * @param leftPosition the position from which this knows what page to set the label of the left button
	 * 
	 * @param rightPosition the position from which this knows what page to set the label of the right button
	 */
	public void setPositionRange(Position leftPosition, Position rightPosition)
	{
		leftButton.updateLabel(leftPosition);
		rightButton.updateLabel(rightPosition);
	}

	/**
	 * Return's the size the panel should take to fit in portrait or landscape mode
	 * 
	 * @return a Dimension
	 */
	private Dimension getCurrentSize()
	{
		// landscapeSize and portraitSize are null until buildLayout has run, so this returns null
		// before then.
		if (FrameworkUtil.isLandscape(controller.getPlugin().getReaderSDK()))
			return landscapeSize;
		return portraitSize;
	}

	/**
	 * Redraws the view depending on the layout.
	 */
	public void refreshLayout()
	{
		// Removes all children and re-adds them in the same three-part order. The side panels keep
		// their buttons, so only their sizes are recomputed for the current orientation.
		removeAll();
		ResourceBundle bundle = ResourceBundle.getBundle(historyBundleName);
		// Re-enabled on every refresh, since the scrubber's button panel may have been switched
		// off while shown elsewhere.
		buttonPanel.setBevActive(true);
		leftPanel.setPreferredSize(getCurrentSize());
		leftPanel.setMinimumSize(getCurrentSize());
		leftPanel.setMaximumSize(getCurrentSize());
		rightPanel.setPreferredSize(getCurrentSize());
		rightPanel.setMinimumSize(getCurrentSize());
		rightPanel.setMaximumSize(getCurrentSize());
		add(leftPanel);
		add(buttonPanel.asComponent());
		add(rightPanel);
		revalidate();
		repaint();
	}

	/**
	 * Reads the side panel sizes and lays out the two history buttons around the scrubber's button panel,
	 * swapping their sides by the reading direction of the book.
	 */
	public void buildLayout()
	{
		ResourceBundle bundle = ResourceBundle.getBundle(historyBundleName);
		landscapeSize = (Dimension)bundle.getObject("history.panel.history_button_panel.landscape.dimension");
		portraitSize = (Dimension)bundle.getObject("history.panel.history_button_panel.portrait.dimension");
		// Laid out horizontally so the fixed-width side panels hug the scrubber panel. Minimum,
		// preferred and maximum sizes are set equal so BoxLayout cannot stretch or shrink them.
		setLayout(new BoxLayout(this, javax.swing.BoxLayout.X_AXIS));
		leftPanel.setLayout(new BorderLayout());
		leftPanel.setPreferredSize(getCurrentSize());
		leftPanel.setMinimumSize(getCurrentSize());
		leftPanel.setMaximumSize(getCurrentSize());
		rightPanel.setLayout(new BorderLayout());
		rightPanel.setPreferredSize(getCurrentSize());
		rightPanel.setMinimumSize(getCurrentSize());
		rightPanel.setMaximumSize(getCurrentSize());
		Border leftBorder = (Border)bundle.getObject("history.component.left.border");
		Border rightBorder = (Border)bundle.getObject("history.component.right.border");
		// In a left-to-right book the back button sits on the west side. Otherwise the goto button
		// takes the west side and each button gets the opposite border, matching the mirrored
		// icons in HistoryButton.
		if (controller.getPlugin().getReaderSDK().getCurrentBook().isLeftToRight())
		{
			leftButton.setBorder(leftBorder);
			rightButton.setBorder(rightBorder);
			leftPanel.add(leftButton, BorderLayout.WEST);
			add(leftPanel);
			add(buttonPanel.asComponent());
			rightPanel.add(rightButton, BorderLayout.EAST);
			add(rightPanel);
		}
		else
		{
			leftButton.setBorder(rightBorder);
			rightButton.setBorder(leftBorder);
			leftPanel.add(rightButton, BorderLayout.WEST);
			add(leftPanel);
			add(buttonPanel.asComponent());
			rightPanel.add(leftButton, BorderLayout.EAST);
			add(rightPanel);
		}
	}

	/**
	 * Returns the preferred size read from the resources.
	 */
	@Override
	public Dimension getPreferredSize()
	{
		// Returns the shared resource Dimension itself; a caller that modifies it changes the
		// panel's reported size.
		return preferredSize;
	}

	/**
	 * Sets the position that both buttons show as the most recent one.
	 * @param p the most recent position
	 */
	public void setCurrentPosition(Position p)
	{
		leftButton.setCurrentPosition(p);
		rightButton.setCurrentPosition(p);
	}
}
